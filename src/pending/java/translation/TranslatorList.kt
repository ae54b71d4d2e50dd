package translation

import translator.Translator

/**
 * Holds the available translator implementations.
 */
class TranslatorList(val translators: List<Translator>)
