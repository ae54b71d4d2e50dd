package com.tortavik.lens.helpers.ocr

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

class OcrRuleExtractor {
    companion object {
        /**
         * Parse the OCR rules from the given asset file.
         *
         * @param file The asset file containing the rules.
         * @param context The context used to open the asset file.
         * @return The OCR rules parsed from the given file.
         */
        private fun parseRules(file: String, context: Context): List<OCRRule> {
            // Assets are read and parsed again on every extract call. A missing file or malformed
            // JSON throws instead of returning no rules.
            val jsonString = context.assets.open(file).bufferedReader().use { it.readText() }
            val jsonArray = JSONArray(jsonString)
            val rules = mutableListOf<OCRRule>()
            for (i in 0 until jsonArray.length()) {
                val item = jsonArray.getJSONObject(i)
                // "fields" and "regexes" are required and throw when absent. The two concatenate
                // keys are optional.
                val fields = parseStringList(item.getJSONArray("fields"))
                val regexes = parseRegexes(item)
                val concatenateGroups = parseConcatenateGroups(item)
                val concatenateAllGroups = parseConcatenateAllGroups(item)
                val rule = OCRRule(
                    fields = fields,
                    regexes = regexes,
                    concatenateGroups = concatenateGroups,
                    concatenateAllGroups = concatenateAllGroups
                )
                rules.add(rule)
            }
            return rules
        }

        private fun parseStringList(jsonArray: JSONArray): List<String> {
            return (0 until jsonArray.length()).map { jsonArray.getString(it) }
        }

        private fun parseIntList(jsonArray: JSONArray): List<Int> {
            return (0 until jsonArray.length()).map { jsonArray.getInt(it) }
        }

        private fun parseRegexes(jsonObject: JSONObject): List<Regex> {
            val jsonArray = jsonObject.getJSONArray("regexes")
            // One invalid pattern throws here and aborts parsing of the whole file.
            return (0 until jsonArray.length()).map { Regex(jsonArray.getString(it)) }
        }

        private fun parseConcatenateGroups(jsonObject: JSONObject): List<List<Int>>? {
            if (!jsonObject.has("concatenate_groups")) {
                return null
            }
            val jsonArray = jsonObject.getJSONArray("concatenate_groups")
            // Indices refer to regex groups, so 0 is the whole match and 1 is the first capture
            // group.
            return (0 until jsonArray.length()).map { parseIntList(jsonArray.getJSONArray(it)) }
        }

        private fun parseConcatenateAllGroups(jsonObject: JSONObject): Boolean {
            return if (jsonObject.has("concatenate_all_groups")) {
                jsonObject.getBoolean("concatenate_all_groups")
            } else {
                false
            }
        }

        /**
         * Find the group values of the last regex that matches the given text.
         *
         * @param text The text to find the group values in.
         * @param regexes The regexes to find the group values of.
         * @return The group values of the last matching regex, or null if none matches.
         */
        private fun findGroupValues(
            text: String,
            regexes: List<Regex>
        ): List<String>? {
            // Every regex is tried, and the last one that matches wins. If regexes A and B both
            // match, B's groups are used.
            return regexes.mapNotNull { it.find(text) }.lastOrNull()?.groupValues
        }

        /**
         * Get the group value of the regex group at the given position.
         *
         * @param position The position of the regex group to get the value of.
         * @param regexGroups The group values of the regex groups.
         * @return The group value of the regex group at the given position.
         */
        private fun groupValue(
            rule: OCRRule,
            position: Int,
            regexGroups: List<String>
        ): String {
            val concatenateGroups = rule.concatenateGroups
            if (rule.concatenateAllGroups) {
                // Index 0 is the whole match, so it is skipped. Groups ["AB 12", "AB", "12"] give
                // "AB 12" for every field.
                return regexGroups.subList(1, regexGroups.size).joinToString(" ")
            }
            return if (concatenateGroups != null) {
                // There must be one entry per field position, or this index throws.
                val group = concatenateGroups[position]
                // With [[1, 2]] and groups [full, "ANA", "LUZ"], the result is "ANA LUZ".
                group.foldIndexed("") { index, acc, it ->
                    acc + regexGroups[it] +
                        if (index != group.lastIndex) " " else ""
                }
            } else {
                // A single field takes group 1, and field i of several takes group i + 1. The
                // regex needs that many groups.
                if (rule.fields.size > 1) regexGroups[position + 1] else regexGroups[1]
            }
        }

        /**
         * Extract the fields from the text of the given OCR regex using the rules of its JSON file.
         *
         * @param ocrRegex The text and the rule JSON file to extract the fields with.
         * @param context The context used to open the rule JSON file.
         * @return The extracted fields.
         */
        fun extract(ocrRegex: OcrRegex, context: Context): JSONObject {
            val rules = parseRules(ocrRegex.jsonFile, context)
            val fields = JSONObject()
            for (rule in rules) {
                val regexGroups = findGroupValues(ocrRegex.text, rule.regexes)
                for ((i, field) in rule.fields.withIndex()) {
                    // When no regex matches, every field of the rule is set to an empty string.
                    val value = regexGroups?.let {
                        groupValue(
                            rule = rule,
                            position = i,
                            regexGroups = it
                        ).trim()
                    } ?: ""
                    // put replaces existing keys, so a later rule with the same field name
                    // overwrites an earlier value, even with "".
                    fields.put(field, value.toString())
                }
            }
            return fields
        }
    }
}
