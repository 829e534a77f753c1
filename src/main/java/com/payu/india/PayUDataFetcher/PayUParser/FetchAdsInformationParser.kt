package com.payu.india.PayUDataFetcher.PayUParser

import kotlinx.serialization.json.Json

val json = Json {
    ignoreUnknownKeys = true  // Ignore unknown keys in the JSON
    isLenient = true
    // Nulls for non-nullable properties with defaults fall back to those defaults.
    coerceInputValues = true
}
