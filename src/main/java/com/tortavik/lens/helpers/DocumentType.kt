package com.tortavik.lens.helpers

/**
 * Names the supported document kinds, each with a fixed lowercase string key in value.
 */
enum class DocumentType(val value: String) {
  CREDIT_CARD("credit_card"),
  BUSINESS_CARD("business_card"),
  RECEIPT("receipt"),
  LONG_RECEIPT("long_receipt"),
  BILL("bill"),
  OTHER("other"),
  CHECK("check"),
  CODE("code"),
  W2("w2"),
  W9("w9"),
  BARCODES("barcodes"),
  BANK_STATEMENTS("bank_statements")
}
