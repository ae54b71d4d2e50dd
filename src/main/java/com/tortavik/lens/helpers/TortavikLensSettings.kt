/*
 * Holds the scanning SDK's configuration as mutable properties with defaults, and converts it to
 * and from an org.json JSONObject. initWithJsonObject builds a fresh instance and runs eight
 * private part methods in a fixed order. Each part copies only the keys present in the JSON onto
 * that instance, so any missing key keeps its property default. toJSONObject writes the current
 * values back under the same companion key constants. Part order matters: the second part builds
 * the document-type fallback from the default type it has just parsed, and the third part replaces
 * that fallback when an explicit list exists.
 */
package com.tortavik.lens.helpers

import androidx.fragment.app.Fragment
import com.tortavik.lens.helpers.models.Category
import com.tortavik.lens.helpers.models.CustomerProject
import com.tortavik.lens.helpers.models.Job
import com.tortavik.lens.helpers.models.Tag
import org.json.JSONArray
import org.json.JSONObject

/**
 * Every property is a public var and nothing checks values on assignment, so a malformed color
 * string or a negative size set here passes through toJSONObject unchanged.
 */
class TortavikLensSettings {

    /**
     * The four autoTag flags default to off; autoTagSource is read in the first part, the other
     * three in the eighth part, and toJSONObject writes all four.
     */
    var autoTagSource = false
    var autoTagLensVersion = false
    var autoTagDeviceId = false
    var autoTagPlatform = false
    /**
     * The fields from category through awsRegion are neither read by initWithJsonObject nor
     * written by toJSONObject, so they exist only on the object and must be set in code.
     */
    var category: Category? = null
    var categoriesList: List<Category>? = null
    var tagsSelected: List<String>? = null
    var costCode: Job? = null
    var costCodes: List<Job>? = null
    var customer: CustomerProject? = null
    var customers: List<CustomerProject>? = null
    var coreTags: List<Tag>? = null
    var notes: String? = null
    var awsRegion: String? = null

    /**
     * From here on, each initializer is the value initWithJsonObject keeps when that key is
     * absent; for example, parsing {} yields allowSubmitUndetectedDocsIsOn true and
     * autoCaptureIsOn false.
     */
    var allowSubmitUndetectedDocsIsOn: Boolean = true
    /**
     * Colors are kept as raw strings; neither the part methods nor toJSONObject parse or check
     * their format.
     */
    var accentColor: String? = "#005AC1"
    var accentDarkColor: String? = "#DBE2F9"
    var afterScanCloseCameraIsOn: Boolean = true
    var autoCaptureIsOn: Boolean = false
    var autoCropBrowserIsOn: Boolean = false
    /**
     * No part method reads autoCropGalleryIsOn, though toJSONObject writes it, so a parsed
     * instance always has false here.
     */
    var autoCropGalleryIsOn: Boolean = false
    var autoDocDetectionAndCropIsOn: Boolean = true
    var autoDeleteAfterProcessing: Boolean = false
    var autoDeleteLocalResourcesAfterProcessing: Boolean = true
    var autoLightDetectionIsOn: Boolean = true
    /**
     * autoRotateIsOn is written by toJSONObject but not parsed, so after initWithJsonObject it
     * stays false.
     */
    var autoRotateIsOn: Boolean = false
    var autoSkewCorrectionIsOn: Boolean = false
    /**
     * autoSubmitDocumentOnCapture is likewise written but never parsed, so parsing leaves it
     * false.
     */
    var autoSubmitDocumentOnCapture: Boolean = false
    var backupDocsToGallery: Boolean = true
    var barcodeExtractionIsOn: Boolean = false
    var blurDetectionIsOn: Boolean = true
    var boostModeIsOn: Boolean = false
    var boundingBoxesIsOn: Boolean = false
    var browseIsOn: Boolean = true
    /**
     * Read with getInt in the first part; while it is null, toJSONObject passes null to put, and
     * org.json then removes the key instead of storing a null.
     */
    var brandImage: Int? = null
    /**
     * Filled from a JSON string array in the second part; the whole list is replaced, never merged
     * with an earlier value.
     */
    var categories: ArrayList<String>? = null
    var cleanBorderIsOn: Boolean = false
    var checksBackIsOn: Boolean = false
    var checksBackIsRequired: Boolean = false
    /**
     * toJSONObject writes creditCardMarginTop, creditCardMarginBottom and
     * creditCardAutoCaptureMode, but no part method parses them, so a parsed instance carries
     * these defaults; the four creditCardDetect flags take no part in JSON conversion.
     */
    var creditCardMarginTop: Int = 100
    var creditCardMarginBottom: Int = 0
    var creditCardAutoCaptureMode = CreditCardAutoCaptureMode.Normal
    var creditCardDetectCardNumber = true
    var creditCardDetectCardHolderName = true
    var creditCardDetectCardCVC = true
    var creditCardDetectCardDate = true
    var closeCameraOnSubmit = true
    var confidenceDetailsIsOn = false
    /**
     * Nullable, yet never null after initWithJsonObject, because the second part assigns
     * TortavikCloudAPI before it checks the key; getExtractionEngine writes both None and null as
     * "none".
     */
    var dataExtractionEngine: ExtractionEngine? = ExtractionEngine.TortavikCloudAPI
    /**
     * Default type when the JSON gives none; the second part maps its code, and an unrecognized
     * code becomes OTHER rather than keeping RECEIPT.
     */
    var defaultSelectedDocumentType: DocumentType = DocumentType.RECEIPT
    var detectBlurResponseIsOn: Boolean = false
    var dewarpingIsOn: Boolean = false
    var dialogMessageColor: String? = null
    var dialogMessageColorDark: String? = null
    var dialogRightButtonTextColor: String? = null
    var dialogRightButtonTextColorDark: String? = null
    var dialogLeftButtonTextColor: String? = null
    var dialogLeftButtonTextColorDark: String? = null
    var dialogRightButtonBackgroundColor: String? = null
    var dialogRightButtonBackgroundColorDark: String? = null
    var dictateIsOn: Boolean = true
    /**
     * Never null after initWithJsonObject. It is either the one-element fallback built from
     * defaultSelectedDocumentType in the second part, or the list parsed in the third part, which
     * may be empty.
     */
    var documentTypes: ArrayList<DocumentType>? = null
    var documentTypesTextColor: String? = null
    var docDetectFillUIColor: String? = "#9653BF8A"
    var docDetectStrokeUIColor: String? = null
    var emailCCIsOn: Boolean = true
    var emailCCDomain: String = "mail.example"
    var externalId: String? = ""
    var galleryIsOn: Boolean = true
    var gpuIsOn: Boolean = true
    var glareDetectionIsOn: Boolean = true
    var fraudDetectionIsOn: Boolean = false
    /**
     * Holds one of the AnyDocumentType singletons or null; a present but unknown key in the JSON
     * also gives null, because the factory returns null for it.
     */
    var anyDocumentType: AnyDocumentType? = null
    var isReimbursableDefault: Boolean = false
    var isProduction: Boolean = true
    var locationServicesIsOn: Boolean = false
    var manualCropIsOn: Boolean = true
    var moreMenuIsOn: Boolean = true
    var moreSettingsMenuIsOn: Boolean = true
    var multipleDocumentsIsOn: Boolean = true
    var multiplePagesCaptureIsOn: Boolean = true
    var noCompressOnWifi: Boolean = false
    /**
     * Parsed with getDouble and narrowed with toFloat, so an integer JSON value such as 3 becomes
     * 3.0f.
     */
    var originalImageMaxSizeInMB: Float? = 2.5f
    var ocrRegex: String? = null
    var ocrViewCornerRadius: Int? = 20
    var ocrViewWidth: Int? = 85
    var ocrViewHeight: Int? = 8
    var parseAddressIsOn: Boolean = false
    var primaryColor: String? = "#005AC1"
    var primaryDarkColor: String? = "#ADC6FF"
    var rotateDocIsOn: Boolean = true
    var returnStitchedPDF: Boolean = false
    var saveLogsIsOn: Boolean = true
    var secondaryColor: String? = "#DBE2F9"
    var secondaryDarkColor: String? = "#3F4759"
    var shareLogsIsOn: Boolean = false
    var stitchIsOn: Boolean = true
    var showStitchCounterNumber: Boolean = false
    var showDocumentTypes: Boolean = false
    var showNoDocumentDetectedWarning: Boolean = true
    var softBinarizationIsOn: Boolean = false
    var stitchedPDFPixelDensityMultiplier: Float? = 2.0f
    var switchCameraIsOn: Boolean = false
    var submitButtonBackgroundColor: String? = "#005AC1"
    var submitButtonBorderColor: String? = "#005AC1"
    var submitButtonCornerRadius: Int = 30
    var submitButtonFontColor: String? = "#FFFFFF"
    var tags: ArrayList<String>? = null
    var toolbarIconsColor: String? = "#4A454A"
    var toolbarIconsDarkColor: String? = "#CEC6D6"
    var webhookIsOn: Boolean = false
    var zoomIsOn: Boolean = true
    var floatMenu: Boolean = true
    /** The host's fragment that the SDK's info screen shows; without one the screen stays empty. */
    var showInfoButton: Fragment? = null

    /**
     * attachDocumentMode and receiptId are not part of JSON conversion in either direction.
     */
    var attachDocumentMode: Boolean = false
    var receiptId: String? = ""
    /**
     * The default is the literal key string itself; the fourth part overwrites it only when the
     * key is present.
     */
    var notificationChannelName: String = "notificationChannelName"

    /**
     * Builds and returns a new instance instead of filling the receiver, so the object this is
     * called on stays unchanged and callers must use the return value. The result is the property
     * defaults overlaid by every recognized key in the JSON; other keys are ignored. A key
     * explicitly set to JSON null still counts as present for has(), so its typed getter is
     * called. A value org.json cannot convert to the requested type throws JSONException out of
     * this method, and no partial result is returned.
     */
    fun initWithJsonObject(json: JSONObject): TortavikLensSettings {
        // A fresh instance means the starting values come from the property initializers, not from
        // the receiver's current state.
        var tortavikLensSettings = TortavikLensSettings()
        // Keep this order: secondPartSettings reads the default document type before it builds the
        // fallback list from it, and thirdPartSettings must run afterwards to replace that list
        // when documentTypes is present.
        firstPartSettings(json, tortavikLensSettings)
        secondPartSettings(json, tortavikLensSettings)
        thirdPartSettings(json, tortavikLensSettings)
        fourPartSettings(json, tortavikLensSettings)
        fifthPartSettings(json, tortavikLensSettings)
        sixthPartSettings(json, tortavikLensSettings)
        seventhPartSettings(json, tortavikLensSettings)
        eighthPartSettings(json, tortavikLensSettings)
        return tortavikLensSettings
    }

    /**
     * Copies the first group of keys onto the target, each guarded by has() so that a missing key
     * leaves the current value in place.
     */
    private fun firstPartSettings(
        json: JSONObject,
        tortavikLensSettings: TortavikLensSettings
    ) {
        // also serves only to name the target as lensSettings; its return value is discarded, as
        // in the other part methods.
        tortavikLensSettings.also { lensSettings ->
            if (json.has(ALLOW_SUBMIT_UNDETECTED_DOC_IS_ON)) {
                lensSettings.allowSubmitUndetectedDocsIsOn =
                    json.getBoolean(ALLOW_SUBMIT_UNDETECTED_DOC_IS_ON)
            }
            if (json.has(ACCENT_COLOR)) {
                lensSettings.accentColor = json.getString(ACCENT_COLOR)
            }
            if (json.has(ACCENT_DARK_COLOR)) {
                lensSettings.accentDarkColor = json.getString(ACCENT_DARK_COLOR)
            }
            if (json.has(AFTER_SCAN_CLOSE_CAMERA_IS_ON)) {
                lensSettings.afterScanCloseCameraIsOn =
                    json.getBoolean(AFTER_SCAN_CLOSE_CAMERA_IS_ON)
            }
            if (json.has(AUTO_CAPTURE_IS_ON)) {
                lensSettings.autoCaptureIsOn = json.getBoolean(AUTO_CAPTURE_IS_ON)
            }
            if (json.has(AUTO_DOC_DETECTION_AND_CROP_IS_ON)) {
                lensSettings.autoDocDetectionAndCropIsOn =
                    json.getBoolean(AUTO_DOC_DETECTION_AND_CROP_IS_ON)
            }
            if (json.has(AUTO_SKEW_CORRECTION_IS_ON)) {
                lensSettings.autoSkewCorrectionIsOn = json.getBoolean(AUTO_SKEW_CORRECTION_IS_ON)
            }
            if (json.has(AUTO_DELETE_AFTER_PROCESSING)) {
                lensSettings.autoDeleteAfterProcessing =
                    json.getBoolean(AUTO_DELETE_AFTER_PROCESSING)
            }
            if (json.has(AUTO_LIGHT_DETECTION_IS_ON)) {
                lensSettings.autoLightDetectionIsOn = json.getBoolean(AUTO_LIGHT_DETECTION_IS_ON)
            }
            if (json.has(AUTO_TAG_SOURCE)) {
                lensSettings.autoTagSource = json.getBoolean(AUTO_TAG_SOURCE)
            }
            if (json.has(BOOST_MODE_IS_ON)) {
                lensSettings.boostModeIsOn = json.getBoolean(BOOST_MODE_IS_ON)
            }
            if (json.has(BOUNDING_BOXES_IS_ON)) {
                lensSettings.boundingBoxesIsOn = json.getBoolean(BOUNDING_BOXES_IS_ON)
            }
            if (json.has(BLUR_DETECTION_IS_ON)) {
                lensSettings.blurDetectionIsOn = json.getBoolean(BLUR_DETECTION_IS_ON)
            }
            if (json.has(BRAND_IMAGE)) {
                lensSettings.brandImage = json.getInt(BRAND_IMAGE)
            }
            if (json.has(BACK_UP_DOCS_TO_GALLERY)) {
                lensSettings.backupDocsToGallery = json.getBoolean(BACK_UP_DOCS_TO_GALLERY)
            }
        }
    }

    /**
     * Besides copying its keys, it makes dataExtractionEngine non-null and sets the document-type
     * fallback. Both steps depend on what ran earlier inside this method.
     */
    private fun secondPartSettings(
        json: JSONObject,
        tortavikLensSettings: TortavikLensSettings
    ) {
        tortavikLensSettings.also { lensSettings ->
            if (json.has(CATEGORIES)) {
                // Element order is kept and duplicates are not removed; for example, ["a","a"]
                // gives a two-element list, and [] gives an empty list rather than null.
                val jsonArray = json.getJSONArray(CATEGORIES)
                val array = ArrayList<String>()
                for (i in 0 until jsonArray.length()) {
                    array.add(jsonArray.getString(i))
                }
                lensSettings.categories = array
            }
            if (json.has(CLEAN_BORDERS_IS_ON)) {
                lensSettings.cleanBorderIsOn = json.getBoolean(CLEAN_BORDERS_IS_ON)
            }
            if (json.has(CHECK_BACKS_IS_ON)) {
                lensSettings.checksBackIsOn = json.getBoolean(CHECK_BACKS_IS_ON)
            }
            if (json.has(CLOSE_CAMERA_ON_SUBMIT)) {
                lensSettings.closeCameraOnSubmit = json.getBoolean(CLOSE_CAMERA_ON_SUBMIT)
            }
            if (json.has(CONFIDENCE_DETAILS_IS_ON)) {
                lensSettings.confidenceDetailsIsOn = json.getBoolean(CONFIDENCE_DETAILS_IS_ON)
            }
            // Assigned before the key check, so input without the key, or with an unrecognized
            // code, ends with the cloud engine.
            lensSettings.dataExtractionEngine = ExtractionEngine.TortavikCloudAPI
            if (json.has(DATA_EXTRACTION_ENGINE)) {
                // Matching is exact and case-sensitive: "mobile" gives TortavikInApp and "none"
                // gives None, while "api", "API" or any other text gives TortavikCloudAPI.
                // getExtractionEngine writes these same strings back.
                lensSettings.dataExtractionEngine = when (json.getString(DATA_EXTRACTION_ENGINE)) {
                    "mobile" -> ExtractionEngine.TortavikInApp
                    "api" -> ExtractionEngine.TortavikCloudAPI
                    "none" -> ExtractionEngine.None
                    else -> ExtractionEngine.TortavikCloudAPI
                }
            }
            if (json.has(DEFAULT_SELECTED_DOCUMENT_TYPE)) {
                // Codes must match exactly; an unknown code such as "invoice" selects OTHER, not
                // the RECEIPT property default.
                lensSettings.defaultSelectedDocumentType =
                    when (json.getString(DEFAULT_SELECTED_DOCUMENT_TYPE)) {
                        "barcodes" -> DocumentType.BARCODES
                        "bank_statements" -> DocumentType.BANK_STATEMENTS
                        "credit_card" -> DocumentType.CREDIT_CARD
                        "w2" -> DocumentType.W2
                        "w9" -> DocumentType.W9
                        "bill" -> DocumentType.BILL
                        "code" -> DocumentType.CODE
                        "check" -> DocumentType.CHECK
                        "other" -> DocumentType.OTHER
                        "business_card" -> DocumentType.BUSINESS_CARD
                        "long_receipt" -> DocumentType.LONG_RECEIPT
                        "receipt" -> DocumentType.RECEIPT
                        else -> DocumentType.OTHER
                    }
            }
            if (json.has(DETECT_BLUR_RESPONSE_IS_ON)) {
                lensSettings.detectBlurResponseIsOn = json.getBoolean(DETECT_BLUR_RESPONSE_IS_ON)
            }
            if (json.has(DEWARPING_IS_ON)) {
                lensSettings.dewarpingIsOn = json.getBoolean(DEWARPING_IS_ON)
            }
            if (json.has(DICTATE_IS_ON)) {
                lensSettings.dictateIsOn = json.getBoolean(DICTATE_IS_ON)
            }
            if (json.has(BROWSE_IS_ON)) {
                lensSettings.browseIsOn = json.getBoolean(BROWSE_IS_ON)
            }
            // Without an explicit list, only the default type is offered
            if (json.has(DOCUMENT_TYPES).not()) {
                // This runs after the default type is parsed above, so
                // {"defaultSelectedDocumentType":"check"} with no documentTypes key gives [CHECK].
                // Moving this block before that read would give [RECEIPT].
                lensSettings.documentTypes = arrayListOf<DocumentType>().apply {
                    add(lensSettings.defaultSelectedDocumentType)
                }
            }
        }
    }

    /**
     * When the key exists, it replaces documentTypes with the parsed list. The codes are the same
     * as in the second part's default-type mapping, but here an unknown code is skipped instead of
     * becoming OTHER.
     */
    private fun thirdPartSettings(
        json: JSONObject,
        tortavikLensSettings: TortavikLensSettings
    ) {
        tortavikLensSettings.also { lensSettings ->
            if (json.has(DOCUMENT_TYPES)) {
                val jsonArray = json.getJSONArray(DOCUMENT_TYPES)
                // Starting from a new list discards the second part's fallback. For example,
                // ["receipt","receipt","fax"] gives [RECEIPT, RECEIPT], and [] gives an empty list
                // rather than the default type.
                lensSettings.documentTypes = arrayListOf()
                for (i in 0 until jsonArray.length()) {
                    when (jsonArray.getString(i)) {
                        "barcodes" -> lensSettings.documentTypes?.add(DocumentType.BARCODES)
                        "bank_statements" -> lensSettings.documentTypes?.add(DocumentType.BANK_STATEMENTS)
                        "credit_card" -> lensSettings.documentTypes?.add(DocumentType.CREDIT_CARD)
                        "w2" -> lensSettings.documentTypes?.add(DocumentType.W2)
                        "w9" -> lensSettings.documentTypes?.add(DocumentType.W9)
                        "bill" -> lensSettings.documentTypes?.add(DocumentType.BILL)
                        "code" -> lensSettings.documentTypes?.add(DocumentType.CODE)
                        "check" -> lensSettings.documentTypes?.add(DocumentType.CHECK)
                        "other" -> lensSettings.documentTypes?.add(DocumentType.OTHER)
                        "business_card" -> lensSettings.documentTypes?.add(DocumentType.BUSINESS_CARD)
                        "long_receipt" -> lensSettings.documentTypes?.add(DocumentType.LONG_RECEIPT)
                        "receipt" -> lensSettings.documentTypes?.add(DocumentType.RECEIPT)
                    }
                }
            }
        }
    }

    /**
     * Copies the detection colors, the email and external-id values, several feature switches,
     * anyDocumentType and the environment flags, each only when its key is present.
     */
    private fun fourPartSettings(
        json: JSONObject,
        tortavikLensSettings: TortavikLensSettings
    ) {
        tortavikLensSettings.also { lensSettings ->
            if (json.has(DOC_DETECT_FILL_COLOR)) {
                lensSettings.docDetectFillUIColor = json.getString(DOC_DETECT_FILL_COLOR)
            }
            if (json.has(DOC_DETECT_STROKE_COLOR)) {
                lensSettings.docDetectStrokeUIColor = json.getString(DOC_DETECT_STROKE_COLOR)
            }
            if (json.has(EMAIL_CC_IS_ON)) {
                lensSettings.emailCCIsOn = json.getBoolean(EMAIL_CC_IS_ON)
            }
            if (json.has(EMAIL_CC_DOMAIN)) {
                lensSettings.emailCCDomain = json.getString(EMAIL_CC_DOMAIN)
            }
            if (json.has(EXTERNAL_ID)) {
                lensSettings.externalId = json.getString(EXTERNAL_ID)
            }
            if (json.has(MANUAL_CROP_IS_ON)) {
                lensSettings.manualCropIsOn = json.getBoolean(MANUAL_CROP_IS_ON)
            }
            if (json.has(NOTIFICATION_CHANNEL_NAME)) {
                lensSettings.notificationChannelName = json.getString(NOTIFICATION_CHANNEL_NAME)
            }
            if (json.has(FRAUD_DETECTION_IS_ON)) {
                lensSettings.fraudDetectionIsOn = json.getBoolean(FRAUD_DETECTION_IS_ON)
            }
            if (json.has(GALLERY_IS_ON)) {
                lensSettings.galleryIsOn = json.getBoolean(GALLERY_IS_ON)
            }
            if (json.has(GPU_IS_ON)) {
                lensSettings.gpuIsOn = json.getBoolean(GPU_IS_ON)
            }
            // The factory returns null for an unrecognized key, so a present value such as "visa"
            // gives null, the same as leaving the key out.
            if (json.has(ANY_DOCUMENT_TYPE)) {
                lensSettings.anyDocumentType =
                    AnyDocumentType.AnyDocumentTypeFactory.getType(json.getString(ANY_DOCUMENT_TYPE))
            }
            if (json.has(IS_REIMBURSABLE)) {
                // The JSON key is the string isReimbursableDefault, which matches the property
                // name rather than the constant's name.
                lensSettings.isReimbursableDefault = json.getBoolean(IS_REIMBURSABLE)
            }
            if (json.has(IS_PRODUCTION)) {
                lensSettings.isProduction = json.getBoolean(IS_PRODUCTION)
            }
        }
    }

    /**
     * Copies the location, menu and multi-capture switches, the size and OCR view values, and the
     * primary colors.
     */
    private fun fifthPartSettings(
        json: JSONObject,
        tortavikLensSettings: TortavikLensSettings
    ) {
        tortavikLensSettings.also { lensSettings ->
            if (json.has(LOCATION_SERVICES_IS_ON)) {
                lensSettings.locationServicesIsOn = json.getBoolean(LOCATION_SERVICES_IS_ON)
            }
            if (json.has(MORE_MENU_IS_ON)) {
                lensSettings.moreMenuIsOn = json.getBoolean(MORE_MENU_IS_ON)
            }
            if (json.has(MORE_SETTINGS_MENU_IS_ON)) {
                lensSettings.moreSettingsMenuIsOn = json.getBoolean(MORE_SETTINGS_MENU_IS_ON)
            }
            if (json.has(MULTIPLE_DOCUMENTS_IS_ON)) {
                lensSettings.multipleDocumentsIsOn = json.getBoolean(MULTIPLE_DOCUMENTS_IS_ON)
            }
            if (json.has(MULTIPLE_PAGES_CAPTURE_IS_ON)) {
                lensSettings.multiplePagesCaptureIsOn = json.getBoolean(MULTIPLE_PAGES_CAPTURE_IS_ON)
            }
            if (json.has(ORIGINAL_IMAGE_MAX_SIZE_IN_MB)) {
                lensSettings.originalImageMaxSizeInMB =
                    json.getDouble(ORIGINAL_IMAGE_MAX_SIZE_IN_MB).toFloat()
            }
            if (json.has(OCR_REGEX)) {
                lensSettings.ocrRegex = json.getString(OCR_REGEX)
            }
            if (json.has(OCR_VIEW_CORNER_RADIUS)) {
                // getInt stores the number without any range check; the three OCR view values
                // defaults are 20, 85 and 8 when absent.
                lensSettings.ocrViewCornerRadius = json.getInt(OCR_VIEW_CORNER_RADIUS)
            }
            if (json.has(OCR_VIEW_HEIGHT)) {
                lensSettings.ocrViewHeight = json.getInt(OCR_VIEW_HEIGHT)
            }
            if (json.has(OCR_VIEW_WIDTH)) {
                lensSettings.ocrViewWidth = json.getInt(OCR_VIEW_WIDTH)
            }
            if (json.has(PARSE_ADDRESS_IS_ON)) {
                lensSettings.parseAddressIsOn = json.getBoolean(PARSE_ADDRESS_IS_ON)
            }
            if (json.has(PRIMARY_COLOR)) {
                lensSettings.primaryColor = json.getString(PRIMARY_COLOR)
            }
            if (json.has(PRIMARY_DARK_COLOR)) {
                lensSettings.primaryDarkColor = json.getString(PRIMARY_DARK_COLOR)
            }
        }
    }

    /**
     * Copies the rotation, stitching, logging and secondary-color keys along with the first
     * submit-button color.
     */
    private fun sixthPartSettings(
        json: JSONObject,
        tortavikLensSettings: TortavikLensSettings
    ) {
        tortavikLensSettings.also { lensSettings ->
            if (json.has(ROTATE_DOC_IS_ON)) {
                lensSettings.rotateDocIsOn = json.getBoolean(ROTATE_DOC_IS_ON)
            }
            if (json.has(RETURN_STITCHED_PDF)) {
                lensSettings.returnStitchedPDF = json.getBoolean(RETURN_STITCHED_PDF)
            }
            if (json.has(SAVE_LOGS_IS_ON)) {
                lensSettings.saveLogsIsOn = json.getBoolean(SAVE_LOGS_IS_ON)
            }
            if (json.has(SECONDARY_COLOR)) {
                lensSettings.secondaryColor = json.getString(SECONDARY_COLOR)
            }
            if (json.has(SECONDARY_DARK_COLOR)) {
                lensSettings.secondaryDarkColor = json.getString(SECONDARY_DARK_COLOR)
            }
            if (json.has(SHARE_LOGS_IS_ON)) {
                lensSettings.shareLogsIsOn = json.getBoolean(SHARE_LOGS_IS_ON)
            }
            if (json.has(STITCH_IS_ON)) {
                lensSettings.stitchIsOn = json.getBoolean(STITCH_IS_ON)
            }
            if (json.has(STITCH_COUNTER)) {
                // The JSON key is stitchCounter, which differs from the property name
                // showStitchCounterNumber.
                lensSettings.showStitchCounterNumber = json.getBoolean(STITCH_COUNTER)
            }
            if (json.has(SHOW_DOCUMENT_TYPES)) {
                lensSettings.showDocumentTypes = json.getBoolean(SHOW_DOCUMENT_TYPES)
            }
            if (json.has(SOFT_BINARIZATION_IS_ON)) {
                lensSettings.softBinarizationIsOn = json.getBoolean(SOFT_BINARIZATION_IS_ON)
            }
            if (json.has(STITCHED_PDF_PIXEL_DENSITY_MULTIPLIER)) {
                // The same getDouble-then-toFloat narrowing as the image size, so 3 becomes 3.0f.
                lensSettings.stitchedPDFPixelDensityMultiplier =
                    json.getDouble(STITCHED_PDF_PIXEL_DENSITY_MULTIPLIER).toFloat()
            }
            if (json.has(SWITCH_CAMERA)) {
                // The key is switchCamera, not switchCameraIsOn, so JSON must use the constant's
                // string.
                lensSettings.switchCameraIsOn = json.getBoolean(SWITCH_CAMERA)
            }
            if (json.has(SUBMIT_BUTTON_BACKGROUND_COLOR)) {
                lensSettings.submitButtonBackgroundColor = json.getString(SUBMIT_BUTTON_BACKGROUND_COLOR)
            }
        }
    }

    /**
     * Copies the rest of the submit-button styling, tags, toolbar colors, zoom and the eight
     * dialog colors.
     */
    private fun seventhPartSettings(
        json: JSONObject,
        tortavikLensSettings: TortavikLensSettings
    ) {
        tortavikLensSettings.also { lensSettings ->
            if (json.has(SUBMIT_BUTTON_BORDER_COLOR)) {
                lensSettings.submitButtonBorderColor = json.getString(SUBMIT_BUTTON_BORDER_COLOR)
            }
            if (json.has(SUBMIT_BUTTON_CORNER_RADIUS)) {
                lensSettings.submitButtonCornerRadius = json.getInt(SUBMIT_BUTTON_CORNER_RADIUS)
            }
            if (json.has(SUBMIT_BUTTON_FONT_COLOR)) {
                lensSettings.submitButtonFontColor = json.getString(SUBMIT_BUTTON_FONT_COLOR)
            }
            // Same handling as categories: element order is kept, duplicates stay, and the whole
            // list is replaced.
            if (json.has(TAGS)) {
                val jsonArray = json.getJSONArray(TAGS)
                val array = ArrayList<String>()
                for (i in 0 until jsonArray.length()) {
                    array.add(jsonArray.getString(i))
                }
                lensSettings.tags = array
            }
            if (json.has(TOOLBAR_ICONS_COLOR)) {
                lensSettings.toolbarIconsColor = json.getString(TOOLBAR_ICONS_COLOR)
            }
            if (json.has(TOOLBAR_ICONS_DARK_COLOR)) {
                lensSettings.toolbarIconsDarkColor = json.getString(TOOLBAR_ICONS_DARK_COLOR)
            }
            if (json.has(ZOOM_IS_ON)) {
                lensSettings.zoomIsOn = json.getBoolean(ZOOM_IS_ON)
            }
            // The dialog colors have no property default, so when a key is absent the value stays
            // null and toJSONObject then omits it.
            if(json.has(DIALOG_MESSAGE_COLOR)){
                lensSettings.dialogMessageColor = json.getString(DIALOG_MESSAGE_COLOR)
            }
            if(json.has(DIALOG_MESSAGE_COLOR_DARK)){
                lensSettings.dialogMessageColorDark = json.getString(DIALOG_MESSAGE_COLOR_DARK)
            }
            if(json.has(DIALOG_RIGHT_BUTTON_TEXT_COLOR)){
                lensSettings.dialogRightButtonTextColor = json.getString(DIALOG_RIGHT_BUTTON_TEXT_COLOR)
            }
            if(json.has(DIALOG_RIGHT_BUTTON_TEXT_COLOR_DARK)){
                lensSettings.dialogRightButtonTextColorDark = json.getString(DIALOG_RIGHT_BUTTON_TEXT_COLOR_DARK)
            }
            if(json.has(DIALOG_LEFT_BUTTON_TEXT_COLOR)){
                lensSettings.dialogLeftButtonTextColor = json.getString(DIALOG_LEFT_BUTTON_TEXT_COLOR)
            }
            if(json.has(DIALOG_LEFT_BUTTON_TEXT_COLOR_DARK)){
                lensSettings.dialogLeftButtonTextColorDark = json.getString(DIALOG_LEFT_BUTTON_TEXT_COLOR_DARK)
            }
            if(json.has(DIALOG_RIGHT_BUTTON_BACKGROUND_COLOR)){
                lensSettings.dialogRightButtonBackgroundColor = json.getString(DIALOG_RIGHT_BUTTON_BACKGROUND_COLOR)
            }
            if(json.has(DIALOG_RIGHT_BUTTON_BACKGROUND_COLOR_DARK)){
                lensSettings.dialogRightButtonBackgroundColorDark = json.getString(DIALOG_RIGHT_BUTTON_BACKGROUND_COLOR_DARK)
            }
        }
    }

    /**
     * The last group includes flags that default to true (autoDeleteLocalResourcesAfterProcessing,
     * glareDetectionIsOn, showNoDocumentDetectedWarning), so only an explicit false in the JSON
     * turns them off.
     */
    private fun eighthPartSettings(
        json: JSONObject,
        tortavikLensSettings: TortavikLensSettings
    ) {
        tortavikLensSettings.also { lensSettings ->
            if (json.has(DOCUMENT_TYPES_TEXT_COLOR)) {
                lensSettings.documentTypesTextColor = json.getString(DOCUMENT_TYPES_TEXT_COLOR)
            }
            if (json.has(BARCODE_EXTRACTION_IS_ON)) {
                lensSettings.barcodeExtractionIsOn = json.getBoolean(BARCODE_EXTRACTION_IS_ON)
            }
            if (json.has(WEBHOOK_IS_ON)) {
                lensSettings.webhookIsOn = json.getBoolean(WEBHOOK_IS_ON)
            }
            if (json.has(AUTO_CROP_BROWSER_IS_ON)) {
                lensSettings.autoCropBrowserIsOn = json.getBoolean(AUTO_CROP_BROWSER_IS_ON)
            }
            // The key is checksBackIsRequired, while the second part reads checksBacksIsOn; the
            // two spellings differ, so each has to be matched exactly as written.
            if (json.has(CHECK_BACK_IS_REQUIRED)) {
                lensSettings.checksBackIsRequired = json.getBoolean(CHECK_BACK_IS_REQUIRED)
            }
            if (json.has(SHOW_NO_DOCUMENT_DETECTED_WARNING)) {
                lensSettings.showNoDocumentDetectedWarning =
                    json.getBoolean(SHOW_NO_DOCUMENT_DETECTED_WARNING)
            }
            if (json.has(AUTO_DELETE_LOCAL_RESOURCES_AFTER_PROCESSING)) {
                lensSettings.autoDeleteLocalResourcesAfterProcessing =
                    json.getBoolean(AUTO_DELETE_LOCAL_RESOURCES_AFTER_PROCESSING)
            }
            if (json.has(GLARE_DETECTION_IS_ON)) {
                lensSettings.glareDetectionIsOn = json.getBoolean(GLARE_DETECTION_IS_ON)
            }
            if (json.has(NO_COMPRESS_ON_WIFI)) {
                lensSettings.noCompressOnWifi = json.getBoolean(NO_COMPRESS_ON_WIFI)
            }
            if (json.has(AUTO_TAG_DEVICE_ID)) {
                lensSettings.autoTagDeviceId = json.getBoolean(AUTO_TAG_DEVICE_ID)
            }
            if (json.has(AUTO_TAG_LENS_VERSION)) {
                lensSettings.autoTagLensVersion = json.getBoolean(AUTO_TAG_LENS_VERSION)
            }
            if (json.has(AUTO_TAG_PLATFORM)) {
                lensSettings.autoTagPlatform = json.getBoolean(AUTO_TAG_PLATFORM)
            }
        }
    }


    /**
     * Serializes the current values under the companion keys. A null property is passed to put,
     * which in org.json removes the mapping, so that key is absent from the result. Lists are
     * converted to JSON arrays, and the engine and type enums to their string codes. The result
     * can feed initWithJsonObject, which reads back only the keys its part methods check.
     */
    fun toJSONObject(): JSONObject {
        return JSONObject().apply {
            put(ALLOW_SUBMIT_UNDETECTED_DOC_IS_ON, allowSubmitUndetectedDocsIsOn)
            put(ACCENT_COLOR, accentColor)
            put(ACCENT_DARK_COLOR, accentDarkColor)
            put(AFTER_SCAN_CLOSE_CAMERA_IS_ON, afterScanCloseCameraIsOn)
            put(AUTO_CAPTURE_IS_ON, autoCaptureIsOn)
            put(AUTO_CROP_BROWSER_IS_ON, autoCropBrowserIsOn)
            put(AUTO_CROP_GALLERY_IS_ON, autoCropGalleryIsOn)
            put(AUTO_DOC_DETECTION_AND_CROP_IS_ON, autoDocDetectionAndCropIsOn)
            put(AUTO_DELETE_AFTER_PROCESSING, autoDeleteAfterProcessing)
            put(AUTO_DELETE_LOCAL_RESOURCES_AFTER_PROCESSING, autoDeleteLocalResourcesAfterProcessing)
            put(AUTO_LIGHT_DETECTION_IS_ON, autoLightDetectionIsOn)
            put(AUTO_ROTATE_IS_ON, autoRotateIsOn)
            put(AUTO_SKEW_CORRECTION_IS_ON, autoSkewCorrectionIsOn)
            put(AUTO_SUBMIT_DOCUMENT_ON_CAPTURE, autoSubmitDocumentOnCapture)
            put(AUTO_TAG_SOURCE, autoTagSource)
            put(AUTO_TAG_DEVICE_ID, autoTagDeviceId)
            put(AUTO_TAG_LENS_VERSION, autoTagLensVersion)
            put(AUTO_TAG_PLATFORM, autoTagPlatform)
            put(BARCODE_EXTRACTION_IS_ON, barcodeExtractionIsOn)
            put(BRAND_IMAGE, brandImage)
            put(BROWSE_IS_ON, browseIsOn)
            put(BLUR_DETECTION_IS_ON, blurDetectionIsOn)
            put(BOOST_MODE_IS_ON, boostModeIsOn)
            put(BOUNDING_BOXES_IS_ON, boundingBoxesIsOn)
            put(BACK_UP_DOCS_TO_GALLERY, backupDocsToGallery)
            // Wraps categories in a JSONArray; unlike documentTypes and tags below, no
            // empty-string placeholder is put in for a null list.
            put(CATEGORIES, JSONArray(categories))
            put(CLEAN_BORDERS_IS_ON, cleanBorderIsOn)
            put(CHECK_BACKS_IS_ON, checksBackIsOn)
            put(CHECK_BACK_IS_REQUIRED, checksBackIsRequired)
            // The enum object itself is stored, not a string code, and no part method reads this
            // key back.
            put(CREDIT_CARD_AUTO_CAPTURE_MODE, creditCardAutoCaptureMode)
            put(CREDIT_CARD_MARGIN_TOP, creditCardMarginTop)
            put(CREDIT_CARD_MARGIN_BOTTOM, creditCardMarginBottom)
            put(CLOSE_CAMERA_ON_SUBMIT, closeCameraOnSubmit)
            put(CONFIDENCE_DETAILS_IS_ON, confidenceDetailsIsOn)
            // Uses the same codes the second part parses, so the engine round-trips; a null engine
            // is written as "none" and read back as None.
            put(DATA_EXTRACTION_ENGINE, getExtractionEngine())
            // Writes DocumentType.value; the second part recovers the type only if that value
            // equals one of its string codes, and otherwise falls back to OTHER.
            put(DEFAULT_SELECTED_DOCUMENT_TYPE, defaultSelectedDocumentType.value)
            put(DETECT_BLUR_RESPONSE_IS_ON, detectBlurResponseIsOn)
            put(DEWARPING_IS_ON, dewarpingIsOn)
            put(DIALOG_MESSAGE_COLOR, dialogMessageColor)
            put(DIALOG_MESSAGE_COLOR_DARK, dialogMessageColorDark)
            put(DIALOG_RIGHT_BUTTON_TEXT_COLOR, dialogRightButtonTextColor)
            put(DIALOG_RIGHT_BUTTON_TEXT_COLOR_DARK, dialogRightButtonTextColorDark)
            put(DIALOG_RIGHT_BUTTON_BACKGROUND_COLOR, dialogRightButtonBackgroundColor)
            put(DIALOG_RIGHT_BUTTON_BACKGROUND_COLOR_DARK, dialogRightButtonBackgroundColorDark)
            put(DIALOG_LEFT_BUTTON_TEXT_COLOR, dialogLeftButtonTextColor)
            put(DIALOG_LEFT_BUTTON_TEXT_COLOR_DARK, dialogLeftButtonTextColorDark)
            put(DICTATE_IS_ON, dictateIsOn)
            // Each type is written as its value, and a null list becomes [""]. When read back, ""
            // matches no code in thirdPartSettings, so the parsed list is empty rather than the
            // default-only fallback.
            put(DOCUMENT_TYPES, JSONArray((documentTypes?.map { it.value } ?: arrayListOf("")).toTypedArray()))
            put(DOCUMENT_TYPES_TEXT_COLOR, documentTypesTextColor)
            put(DOC_DETECT_FILL_COLOR, docDetectFillUIColor)
            put(DOC_DETECT_STROKE_COLOR, docDetectStrokeUIColor)
            put(EMAIL_CC_IS_ON, emailCCIsOn)
            put(EMAIL_CC_DOMAIN, emailCCDomain)
            put(EXTERNAL_ID, externalId)
            put(MANUAL_CROP_IS_ON, manualCropIsOn)
            put(GALLERY_IS_ON, galleryIsOn)
            put(FRAUD_DETECTION_IS_ON, fraudDetectionIsOn)
            put(GPU_IS_ON, gpuIsOn)
            put(GLARE_DETECTION_IS_ON, glareDetectionIsOn)
            // A null type is written as ""; the factory maps "" to null, so the absence survives a
            // round trip.
            put(ANY_DOCUMENT_TYPE, anyDocumentType?.getKey() ?: "")
            put(IS_REIMBURSABLE, isReimbursableDefault)
            put(IS_PRODUCTION, isProduction)
            put(LOCATION_SERVICES_IS_ON, locationServicesIsOn)
            put(MORE_MENU_IS_ON, moreMenuIsOn)
            put(MORE_SETTINGS_MENU_IS_ON, moreSettingsMenuIsOn)
            put(MULTIPLE_DOCUMENTS_IS_ON, multipleDocumentsIsOn)
            put(MULTIPLE_PAGES_CAPTURE_IS_ON, multiplePagesCaptureIsOn)
            put(NO_COMPRESS_ON_WIFI, noCompressOnWifi)
            put(NOTIFICATION_CHANNEL_NAME, notificationChannelName)
            // The boxed Float is stored as it is; on reading, fifthPartSettings takes it with
            // getDouble and narrows it again.
            put(ORIGINAL_IMAGE_MAX_SIZE_IN_MB, originalImageMaxSizeInMB)
            put(OCR_REGEX, ocrRegex)
            put(OCR_VIEW_CORNER_RADIUS, ocrViewCornerRadius)
            put(OCR_VIEW_WIDTH, ocrViewWidth)
            put(OCR_VIEW_HEIGHT, ocrViewHeight)
            put(PARSE_ADDRESS_IS_ON, parseAddressIsOn)
            put(PRIMARY_COLOR, primaryColor)
            put(PRIMARY_DARK_COLOR, primaryDarkColor)
            put(ROTATE_DOC_IS_ON, rotateDocIsOn)
            put(RETURN_STITCHED_PDF, returnStitchedPDF)
            put(SAVE_LOGS_IS_ON, saveLogsIsOn)
            put(SECONDARY_COLOR, secondaryColor)
            put(SECONDARY_DARK_COLOR, secondaryDarkColor)
            put(SHARE_LOGS_IS_ON, shareLogsIsOn)
            put(STITCH_IS_ON, stitchIsOn)
            put(STITCH_COUNTER, showStitchCounterNumber)
            put(SHOW_DOCUMENT_TYPES, showDocumentTypes)
            put(SHOW_NO_DOCUMENT_DETECTED_WARNING, showNoDocumentDetectedWarning)
            put(SOFT_BINARIZATION_IS_ON, softBinarizationIsOn)
            put(STITCHED_PDF_PIXEL_DENSITY_MULTIPLIER, stitchedPDFPixelDensityMultiplier)
            put(SWITCH_CAMERA, switchCameraIsOn)
            put(SUBMIT_BUTTON_BACKGROUND_COLOR, submitButtonBackgroundColor)
            put(SUBMIT_BUTTON_BORDER_COLOR, submitButtonBorderColor)
            put(SUBMIT_BUTTON_CORNER_RADIUS, submitButtonCornerRadius)
            put(SUBMIT_BUTTON_FONT_COLOR, submitButtonFontColor)
            // The map copies the list element for element, and a null list becomes [""]; parsing
            // that back gives tags = [""], a one-element list holding an empty string, not null.
            put(TAGS, JSONArray((tags?.map { it } ?: arrayListOf("")).toTypedArray()))
            put(TOOLBAR_ICONS_COLOR, toolbarIconsColor)
            put(TOOLBAR_ICONS_DARK_COLOR, toolbarIconsDarkColor)
            put(WEBHOOK_IS_ON, webhookIsOn)
            put(ZOOM_IS_ON, zoomIsOn)
        }
    }

    /**
     * Maps the engine to its JSON code; None and a null engine both reach else and give "none".
     */
    private fun getExtractionEngine(): String {
        return when (dataExtractionEngine) {
            ExtractionEngine.TortavikInApp -> "mobile"
            ExtractionEngine.TortavikCloudAPI -> "api"
            else -> "none"
        }
    }

    /**
     * The three engines the second part parses from "api", "mobile" and "none".
     */
    enum class ExtractionEngine {
        TortavikCloudAPI,
        TortavikInApp,
        None
    }

    /**
     * Normal is the default of creditCardAutoCaptureMode; no method here parses a mode from JSON.
     */
    enum class CreditCardAutoCaptureMode {
        Speed,
        Normal,
        Accuracy
    }

    /**
     * A closed set of singleton identity-document types, each exposing the string key used as the
     * anyDocumentType JSON value. Being sealed lets a when over it be exhaustive without an else
     * branch.
     */
    sealed class AnyDocumentType {

        /**
         * Keys must stay unique across the subclasses, because getType returns the first object
         * whose key matches.
         */
        abstract fun getKey(): String

        /**
         * Each object keeps its key in a private val. Adding a type needs both a new object and a
         * branch in getType; without the branch, its key parses to null.
         */
        object IneDocumentType : AnyDocumentType() {
            private val KEY = "ine"

            override fun getKey(): String = KEY
        }

        object PassportDocumentType : AnyDocumentType() {
            private val KEY = "passport"

            override fun getKey(): String = KEY
        }

        object ColombianIdDocumentType : AnyDocumentType() {
            private val KEY = "colombian_id"

            override fun getKey(): String = KEY
        }

        object DriverLicenseDocumentType : AnyDocumentType() {
            private val KEY = "driver_license"

            override fun getKey(): String = KEY
        }

        object HealthCareDocumentType : AnyDocumentType() {
            private val KEY = "health_care"

            override fun getKey(): String = KEY
        }

        /**
         * A named companion, so callers reach it as
         * AnyDocumentType.AnyDocumentTypeFactory.getType. The branch conditions are getKey() calls
         * compared with equals from top to bottom, so "passport" gives PassportDocumentType, while
         * "Passport" or "" gives null.
         */
        companion object AnyDocumentTypeFactory {
            fun getType(type: String): AnyDocumentType? {
                return when(type) {
                    IneDocumentType.getKey() -> IneDocumentType
                    PassportDocumentType.getKey() -> PassportDocumentType
                    ColombianIdDocumentType.getKey() -> ColombianIdDocumentType
                    DriverLicenseDocumentType.getKey() -> DriverLicenseDocumentType
                    HealthCareDocumentType.getKey() -> HealthCareDocumentType
                    else -> null
                }
            }
        }

    }

    /**
     * JSON keys shared by parsing and serialization; changing one string changes both directions
     * at once, and JSON written with the old key is then ignored. Several differ from their
     * property names, for example cleanBordersIsOn for cleanBorderIsOn and checksBacksIsOn for
     * checksBackIsOn.
     */
    companion object {

        const val ALLOW_SUBMIT_UNDETECTED_DOC_IS_ON = "allowSubmitUndetectedDocsIsOn"
        const val ACCENT_COLOR = "accentColor"
        const val ACCENT_DARK_COLOR = "accentDarkColor"
        const val AFTER_SCAN_CLOSE_CAMERA_IS_ON = "afterScanCloseCameraIsOn"
        const val AUTO_CAPTURE_IS_ON = "autoCaptureIsOn"
        const val AUTO_CROP_BROWSER_IS_ON = "autoCropBrowserIsOn"
        const val AUTO_CROP_GALLERY_IS_ON = "autoCropGalleryIsOn"
        const val AUTO_DOC_DETECTION_AND_CROP_IS_ON = "autoDocDetectionAndCropIsOn"
        const val AUTO_DELETE_AFTER_PROCESSING = "autoDeleteAfterProcessing"
        const val AUTO_DELETE_LOCAL_RESOURCES_AFTER_PROCESSING =
            "autoDeleteLocalResourcesAfterProcessing"
        const val AUTO_LIGHT_DETECTION_IS_ON = "autoLightDetectionIsOn"
        const val AUTO_ROTATE_IS_ON = "autoRotateIsOn"
        const val AUTO_SKEW_CORRECTION_IS_ON = "autoSkewCorrectionIsOn"
        const val AUTO_SUBMIT_DOCUMENT_ON_CAPTURE = "autoSubmitDocumentOnCapture"
        const val AUTO_TAG_SOURCE = "autoTagSource"
        const val AUTO_TAG_DEVICE_ID = "autoTagDeviceId"
        const val AUTO_TAG_LENS_VERSION = "autoTagLensVersion"
        const val AUTO_TAG_PLATFORM = "autoTagPlatform"
        const val BARCODE_EXTRACTION_IS_ON = "barcodeExtractionIsOn"
        const val BRAND_IMAGE = "brandImage"
        const val BROWSE_IS_ON = "browseIsOn"
        const val BLUR_DETECTION_IS_ON = "blurDetectionIsOn"
        const val BOOST_MODE_IS_ON = "boostModeIsOn"
        const val BOUNDING_BOXES_IS_ON = "boundingBoxesIsOn"
        const val BACK_UP_DOCS_TO_GALLERY = "backupDocsToGallery"
        const val CATEGORIES = "categories"
        const val CLEAN_BORDERS_IS_ON = "cleanBordersIsOn"
        const val CHECK_BACKS_IS_ON = "checksBacksIsOn"
        const val CHECK_BACK_IS_REQUIRED = "checksBackIsRequired"
        const val CREDIT_CARD_AUTO_CAPTURE_MODE = "creditCardAutoCaptureMode"
        const val CREDIT_CARD_MARGIN_TOP = "creditCardMarginTop"
        const val CREDIT_CARD_MARGIN_BOTTOM = "creditCardMarginBottom"
        const val CLOSE_CAMERA_ON_SUBMIT = "closeCameraOnSubmit"
        const val CONFIDENCE_DETAILS_IS_ON = "confidenceDetailsIsOn"
        const val DATA_EXTRACTION_ENGINE = "dataExtractionEngine"
        const val DEFAULT_SELECTED_DOCUMENT_TYPE = "defaultSelectedDocumentType"
        const val DETECT_BLUR_RESPONSE_IS_ON = "detectBlurResponseIsOn"
        const val DEWARPING_IS_ON = "dewarpingIsOn"
        const val DIALOG_MESSAGE_COLOR = "dialogMessageColor"
        const val DIALOG_MESSAGE_COLOR_DARK = "dialogMessageColorDark"
        const val DIALOG_RIGHT_BUTTON_TEXT_COLOR = "dialogRightButtonTextColor"
        const val DIALOG_RIGHT_BUTTON_TEXT_COLOR_DARK = "dialogRightButtonTextColorDark"
        const val DIALOG_LEFT_BUTTON_TEXT_COLOR = "dialogLeftButtonTextColor"
        const val DIALOG_LEFT_BUTTON_TEXT_COLOR_DARK = "dialogLeftButtonTextColorDark"
        const val DIALOG_RIGHT_BUTTON_BACKGROUND_COLOR = "dialogRightButtonBackgroundColor"
        const val DIALOG_RIGHT_BUTTON_BACKGROUND_COLOR_DARK = "dialogRightButtonBackgroundColorDark"
        const val DICTATE_IS_ON = "dictateIsOn"
        const val DOCUMENT_TYPES = "documentTypes"
        const val DOCUMENT_TYPES_TEXT_COLOR = "documentTypesTextColor"
        const val DOC_DETECT_FILL_COLOR = "docDetectFillUIColor"
        const val DOC_DETECT_STROKE_COLOR = "docDetectStrokeUIColor"
        const val EMAIL_CC_IS_ON = "emailCCIsOn"
        const val EMAIL_CC_DOMAIN = "emailCCDomain"
        const val EXTERNAL_ID = "externalId"
        const val MANUAL_CROP_IS_ON = "manualCropIsOn"
        const val GALLERY_IS_ON = "galleryIsOn"
        const val GPU_IS_ON = "gpuIsOn"
        const val GLARE_DETECTION_IS_ON = "glareDetectionIsOn"
        const val FRAUD_DETECTION_IS_ON = "fraudDetectionIsOn"
        const val ANY_DOCUMENT_TYPE = "anyDocumentType"
        const val IS_REIMBURSABLE = "isReimbursableDefault"
        const val IS_PRODUCTION = "isProduction"
        const val LOCATION_SERVICES_IS_ON = "locationServicesIsOn"
        const val MORE_MENU_IS_ON = "moreMenuIsOn"
        const val MORE_SETTINGS_MENU_IS_ON = "moreSettingsMenuIsOn"
        const val MULTIPLE_DOCUMENTS_IS_ON = "multipleDocumentsIsOn"
        const val MULTIPLE_PAGES_CAPTURE_IS_ON = "multiplePagesCaptureIsOn"
        const val NO_COMPRESS_ON_WIFI = "noCompressOnWifi"
        const val NOTIFICATION_CHANNEL_NAME = "notificationChannelName"
        const val ORIGINAL_IMAGE_MAX_SIZE_IN_MB = "originalImageMaxSizeInMB"
        const val OCR_REGEX = "ocrRegex"
        const val OCR_VIEW_CORNER_RADIUS = "ocrViewCornerRadius"
        const val OCR_VIEW_WIDTH = "ocrViewWidth"
        const val OCR_VIEW_HEIGHT = "ocrViewHeight"
        const val PARSE_ADDRESS_IS_ON = "parseAddressIsOn"
        const val PRIMARY_COLOR = "primaryColor"
        const val PRIMARY_DARK_COLOR = "primaryDarkColor"
        const val ROTATE_DOC_IS_ON = "rotateDocIsOn"
        const val RETURN_STITCHED_PDF = "returnStitchedPDF"
        const val SAVE_LOGS_IS_ON = "saveLogsIsOn"
        const val SECONDARY_COLOR = "secondaryColor"
        const val SECONDARY_DARK_COLOR = "secondaryDarkColor"
        const val SHARE_LOGS_IS_ON = "shareLogsIsOn"
        const val STITCH_IS_ON = "stitchIsOn"
        const val STITCH_COUNTER = "stitchCounter"
        const val SHOW_DOCUMENT_TYPES = "showDocumentTypes"
        const val SHOW_NO_DOCUMENT_DETECTED_WARNING = "showNoDocumentDetectedWarning"
        const val SOFT_BINARIZATION_IS_ON = "softBinarizationIsOn"
        const val STITCHED_PDF_PIXEL_DENSITY_MULTIPLIER =
            "stitchedPDFPixelDensityMultiplier"
        const val SWITCH_CAMERA = "switchCamera"
        const val SUBMIT_BUTTON_BACKGROUND_COLOR = "submitButtonBackgroundColor"
        const val SUBMIT_BUTTON_BORDER_COLOR = "submitButtonBorderColor"
        const val SUBMIT_BUTTON_CORNER_RADIUS = "submitButtonCornerRadius"
        const val SUBMIT_BUTTON_FONT_COLOR = "submitButtonFontColor"
        const val TAGS = "tags"
        const val TOOLBAR_ICONS_COLOR = "toolbarIconsColor"
        const val TOOLBAR_ICONS_DARK_COLOR = "toolbarIconsDarkColor"
        const val WEBHOOK_IS_ON = "webhookIsOn"
        const val ZOOM_IS_ON = "zoomIsOn"
    }

}
