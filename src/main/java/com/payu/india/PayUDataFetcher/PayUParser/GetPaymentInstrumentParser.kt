/*
 * Turns a JSON response string into one PayuResponsePg by walking the top-level "details" object.
 * From that object it reads the issuing banks under downInfo, then the merchant and config flags,
 * then the tax specification, and then one list for each payment-option key found under
 * paymentOptions. The private helpers are each handed the same details object, or a piece of it,
 * and re-read paymentOptions and downInfo from it, so the JSON tree is the only state they share.
 * Availability comes from containsDownInfoValue: an entry is marked unavailable when its code is
 * listed under downInfo for its option type. Missing or mistyped fields become empty strings,
 * false, 0 or empty lists instead of errors.
 */
package com.payu.india.PayUDataFetcher.PayUParser

import com.payu.india.DateTime
import com.payu.india.Model.Bnpl
import com.payu.india.Model.Emi
import com.payu.india.Model.MerchantInfo
import com.payu.india.Model.MerchantParamInfo
import com.payu.india.Model.PayUEmiTenures
import com.payu.india.Model.PaymentDetails
import com.payu.india.Model.PayuResponsePg
import com.payu.india.Model.TaxSpecification
import com.payu.india.Model.Upi
import com.payu.india.Payu.PayuConstants

import java.text.SimpleDateFormat

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * Holds no fields of its own, and each call builds fresh model objects, so calls do not affect one
 * another through this object.
 */
internal object GetPaymentInstrumentParser {

    /**
     * Converts a timestamp string to epoch milliseconds. An empty or unparseable string makes
     * parse throw, and the catch turns that into 0; a null result from parse also gives 0.
     */
    private fun parseDate(dateStr: String): Long {
        return try {
            val dateTime = DateTime()
            val sdf = SimpleDateFormat("yyyyy-MM-dd HH:mm:ss")
            val date = sdf.parse(dateStr)
            date?.time ?: 0
        } catch (ignore: Exception) {
            0
        }
    }

    /**
     * A null array gives an empty list. Non-primitive elements and JSON null become "" rather than
     * being dropped, so the result has exactly as many entries as the input array.
     */
    private fun parseStringList(jsonArray: JsonArray?): ArrayList<String> {
        val stringList = ArrayList<String>()
        if (jsonArray != null) {
            for (i in jsonArray) {
                try {
                    val j: String = (i as? JsonPrimitive)?.contentOrNull ?: ""
                    stringList.add(j)
                } catch (ignore: Exception) {
                }
            }
        }

        return stringList
    }

    /**
     * Reports whether jsonObject[objectType] is an array holding code, compared without case. For
     * example, downInfo {"nb":["ABC"]} with objectType "nb" and code "abc" gives true. A null or
     * empty object, a missing key, a value that is not an array, or an empty array all give false.
     */
    private fun containsDownInfoValue(jsonObject: JsonObject?, objectType: String, code: String): Boolean {

        if (jsonObject == null || jsonObject.isEmpty()) return false
        if (objectType.equals("cc", ignoreCase = true) || objectType.equals("dc", ignoreCase = true)) {
            // Card types are never matched against down info
            return false
        }
        val banksArr = jsonObject[objectType] as? JsonArray
        if (banksArr == null || banksArr.isEmpty()) return false
        for (eachBank in banksArr) {
            // Elements whose content is null are skipped. Numbers are compared through their
            // content string, so the element 12 matches the code "12".
            if ((eachBank as? JsonPrimitive)?.contentOrNull != null && (eachBank as? JsonPrimitive)?.contentOrNull.equals(
                    code,
                    ignoreCase = true
                )
            ) {
                return true
            }
        }
        return false
    }

    /**
     * jsonObject is the details object. The method selects every group in paymentOptions.emi whose
     * ibiboCode equals emiType, ignoring case (callers pass "cc", "dc", "other" and "cardless"),
     * and builds one Emi for each item in that group's "all" array. When several groups share a
     * code, their items are all appended in array order.
     */
    private fun parseEmiOptions(emiType: String, jsonObject: JsonObject?): ArrayList<Emi> {
        val paymentOptions = jsonObject?.get("paymentOptions") as? JsonObject
        val emiJsonObj = paymentOptions?.get("emi") as? JsonArray // ibiboCode, all[{}]

        val emiList = ArrayList<Emi>()

        if (emiJsonObj != null) {
            for (obj in emiJsonObj) {
                val emiType_ = obj as? JsonObject
                // A group with no ibiboCode compares against null, which is never equal, so that
                // group is skipped.
                if (emiType.equals((emiType_?.get("ibiboCode") as? JsonPrimitive)?.contentOrNull, ignoreCase = true) &&
                    emiType_?.get("all") != null) {
                    val emiJsonArr = emiType_?.get("all") as? JsonArray
                    if (emiJsonArr != null) {
                        for (emiJObj in emiJsonArr) {
                            val emi = Emi()
                            val emiJObjItem = emiJObj as? JsonObject
                            val tenureOptions = emiJObjItem?.get("tenureOptions") as? JsonObject
                            val eligibility = emiJObjItem?.get("eligibility") as? JsonObject

                            emi.apply {
                                // Absent text fields become "". setBankCode and setIbiboCode are
                                // both filled from the same ibiboCode field.
                                setTitle((emiJObjItem?.get("title") as? JsonPrimitive)?.contentOrNull ?: "")
                                setShortTitle((emiJObjItem?.get("shortTitle") as? JsonPrimitive)?.contentOrNull ?: "")
                                setMinimumAmount((emiJObjItem?.get("minimumAmount") as? JsonPrimitive)?.contentOrNull ?: "")
                                setMaximumAmount((emiJObjItem?.get("maximumAmount") as? JsonPrimitive)?.contentOrNull ?: "")
                                setBankCode((emiJObjItem?.get("ibiboCode") as? JsonPrimitive)?.contentOrNull ?: "")
                                setImageUpdatedOn(parseDate((emiJObjItem?.get("imageUpdatedOn") as? JsonPrimitive)?.contentOrNull ?: ""))
                                setImageUrl((emiJObjItem?.get("imageURL") as? JsonPrimitive)?.contentOrNull ?: "")
                                setCategory((emiJObjItem?.get("category") as? JsonPrimitive)?.contentOrNull ?: "")
                                setIbiboCode((emiJObjItem?.get("ibiboCode") as? JsonPrimitive)?.contentOrNull ?: "")
                                // Without an eligibility object, the enabled flag and reason keep
                                // whatever defaults Emi has. The status string becomes true only
                                // for "true" in any case; any other value gives false.
                                if (eligibility != null ) {
                                    setIsEnabled((eligibility["status"] as? JsonPrimitive)?.contentOrNull?.toBoolean() ?: false)
                                    setReason((eligibility["reason"] as? JsonPrimitive)?.contentOrNull ?: "")
                                }
                            }
                            val tenureList = ArrayList<PayUEmiTenures>()
                            if (tenureOptions != null) {
                                val keys = tenureOptions.keys
                                for (tenure in keys) {
                                    val eachTenure = tenureOptions[tenure] as? JsonObject
                                    // Each tenureOptions key becomes the tenure's name. For
                                    // example, a key "3m" gives name "3m", and "3m" is also the
                                    // value looked up under downInfo.emi.
                                    val emiTenures = PayUEmiTenures().apply {
                                        setName(tenure)
                                        setAdditionalCharge((eachTenure?.get("additionalCharge") as? JsonPrimitive)?.contentOrNull ?: "")
                                        // The tenure key is looked up under downInfo.emi of the
                                        // object passed in, not the group's bank code. A listed
                                        // tenure is down, so it is not available.
                                        setAvailable(!containsDownInfoValue(jsonObject?.get("downInfo") as? JsonObject, "emi", tenure))
                                        setMinimumAmount((eachTenure?.get("minimumAmount") as? JsonPrimitive)?.contentOrNull ?: "")
                                        setMaximumAmount((eachTenure?.get("maximumAmount") as? JsonPrimitive)?.contentOrNull ?: "")
                                        setTenure((eachTenure?.get("tenure") as? JsonPrimitive)?.contentOrNull ?: "")
                                        setInterestRate((eachTenure?.get("interestRate") as? JsonPrimitive)?.contentOrNull ?: "")
                                        setMonthlyEmi((eachTenure?.get("monthlyEmi") as? JsonPrimitive)?.contentOrNull ?: "")
                                        setInterestCharged((eachTenure?.get("interestCharged") as? JsonPrimitive)?.contentOrNull ?: "")
                                        setPaybackAmount((eachTenure?.get("paybackAmount") as? JsonPrimitive)?.contentOrNull ?: "")
                                        setBankCharge((eachTenure?.get("bankCharge") as? JsonPrimitive)?.contentOrNull ?: "")
                                        // The image date and category are copied from the parent
                                        // item, while the image URL comes from the tenure itself.
                                        setImageUpdatedOn( parseDate( (emiJObjItem?.get("imageUpdatedOn") as? JsonPrimitive)?.contentOrNull ?: ""))
                                        setImageUrl((eachTenure?.get("imageURL") as? JsonPrimitive)?.contentOrNull ?: "")
                                        setCategory((emiJObjItem?.get("category") as? JsonPrimitive)?.contentOrNull ?: "")
                                        // Tenures reuse the parent item's eligibility, so every
                                        // tenure of one item gets the same enabled flag and
                                        // reason.
                                        if (eligibility != null) {
                                            setEnabled((eligibility["status"] as? JsonPrimitive)?.contentOrNull?.toBoolean() ?: false)
                                            setReason((eligibility["reason"] as? JsonPrimitive)?.contentOrNull ?: "")
                                        }
                                    }
                                    tenureList.add(emiTenures)
                                }
                            }
                            // An item without tenureOptions still gets a tenures list, which is
                            // then empty.
                            emi.tenures = tenureList
                            emiList.add(emi)
                        }
                    }
                }
            }
        }
        return emiList
    }

    /**
     * Entry point. decodeFromString throws if the string is not valid JSON or is not a JSON
     * object. A response without an object under "details" returns a PayuResponsePg with nothing
     * set on it.
     */
    fun parsePaymentResponse(jsonStr: String): PayuResponsePg {
        val jsonElement = Json.decodeFromString<JsonObject>(jsonStr)
        val payuResponsePg = PayuResponsePg()

        if (jsonElement.containsKey("details") && jsonElement["details"] is JsonObject) {
            // data is in json object form containing details, paymentOptions
            val detailsObj = jsonElement["details"] as? JsonObject
            val offers = detailsObj?.get("offers") as? JsonArray
            val downInfoJObj = detailsObj?.get("downInfo") as? JsonObject

            // Only the issuingBanks array is read from downInfo here. The same downInfo object is
            // used again further down for the UPI availability checks.
            if (downInfoJObj != null && downInfoJObj.isNotEmpty()) { // check if it is not null and not empty
                // downInfo
                // get issuingBanks list from down info
                val issuingBanksJsonArr = downInfoJObj["issuingBanks"] as? JsonArray
                if (issuingBanksJsonArr != null && issuingBanksJsonArr.isNotEmpty()) {
                    val list = ArrayList<String>()
                    for (obj in issuingBanksJsonArr) {
                        val issueBank = obj as? JsonPrimitive
                        // Null and empty entries are dropped. So unlike parseStringList, the list
                        // can be shorter than the array, and it can even be empty when it is set.
                        if (!issueBank?.contentOrNull.isNullOrEmpty()) list.add(issueBank?.contentOrNull.toString()) // code
                    }
                    payuResponsePg.setIssuingBanks(list)
                }
            }
            // config
            val configJObj = detailsObj?.get("config") as? JsonObject

            // merchant
            val merchantObj = detailsObj?.get("merchant") as? JsonObject
            val merchantInfo = MerchantInfo()
            // merchantInfo, including the config-based flags in merchantParamInfo, is attached
            // only when a non-empty merchant object exists. With no merchant object, those config
            // flags are not recorded anywhere.
            if (merchantObj != null && merchantObj.isNotEmpty()) {
                merchantInfo.apply {
                    setLogo((merchantObj["logo"] as? JsonPrimitive)?.contentOrNull ?: "")
                    setWalletIdentifier((merchantObj["walletIdentifier"] as? JsonPrimitive)?.contentOrNull ?: "")
                    setDisplayName((merchantObj["displayName"] as? JsonPrimitive)?.contentOrNull ?: "")
                    // retryAllowed is parsed from its content, so both 2 and "2" give 2. A value
                    // such as "yes", or a missing one, gives 0.
                    setRetryAllowed((merchantObj["retryAllowed"] as? JsonPrimitive)?.contentOrNull?.toIntOrNull() ?: 0)
                }
                val merchantParamObj = merchantObj["merchant_param"] as? JsonObject

                val merchantParamInfo = MerchantParamInfo()
                merchantParamInfo.apply {
                    // This compares the element's JSON text, not its content. A bare number 1
                    // gives "1" and so true; the string "1" renders with its quotes and gives
                    // false; a missing key renders as "null" and gives false.
                    setIsAdsEnabled(merchantParamObj?.get("isAdsEnabled").toString() == "1")
                    // Each config flag is true only when its content reads "true", ignoring case.
                    // This covers both JSON true and the string "true"; anything else, or a
                    // missing config, gives false.
                    isQuickPayEnabled =
                        (configJObj?.get("isQuickPayEnabled") as? JsonPrimitive)?.contentOrNull?.toBoolean() ?: false
                    isConfigFlagEnabled =
                        (configJObj?.get(PayuConstants.CONFIG_FLAG_KEY) as? JsonPrimitive)?.contentOrNull?.toBoolean() ?: false
                    isConfigFeatureEnabled =
                        (configJObj?.get(PayuConstants.CONFIG_FEATURE_KEY) as? JsonPrimitive)?.contentOrNull?.toBoolean() ?: false
                    isConfigSettingEnabled =
                        (configJObj?.get(PayuConstants.CONFIG_SETTING_KEY) as? JsonPrimitive)?.contentOrNull?.toBoolean() ?: false
                    isConfigSwitchEnabled =
                        (configJObj?.get(PayuConstants.CONFIG_SWITCH_KEY) as? JsonPrimitive)?.contentOrNull?.toBoolean() ?: false
                    isConfigFlagEnabled =
                        (configJObj?.get(PayuConstants.CONFIG_FLAG_KEY) as? JsonPrimitive)?.contentOrNull?.toBoolean() ?: false
                    // The options string is split on "|", so "a|b" becomes [a, b]. An empty string
                    // gives a single "" entry, and a missing key gives an empty list.
                    setOptions((configJObj?.get(PayuConstants.CONFIG_OPTIONS_KEY) as? JsonPrimitive)?.contentOrNull?.split("|")?.let { ArrayList(it) } ?: ArrayList())
                }
                merchantInfo.merchantParamInfo = merchantParamInfo

                // A missing drabedorIbiboCodes array yields an empty list rather than null.
                merchantInfo.drabedorIbiboCodes = parseStringList(merchantObj["drabedorIbiboCodes"] as? JsonArray)

                payuResponsePg.merchantInfo = merchantInfo

            }

            // tax specification
            if (configJObj != null) {
                val taxSpecification = TaxSpecification()
                taxSpecification.apply {
                    setCc(getTaxSpecValue("cc", configJObj))
                    setDc(getTaxSpecValue("dc", configJObj))
                    setNb(getTaxSpecValue("nb", configJObj))
                    setUpi(getTaxSpecValue("upi", configJObj))
                    setEmi(getTaxSpecValue("emi", configJObj))
                    setCash(getTaxSpecValue("cash", configJObj))
                    setEnach(getTaxSpecValue("enach", configJObj))
                    setLazypay(getTaxSpecValue("lazypay", configJObj))
                    setSi(getTaxSpecValue("si", configJObj))
                    setNeftrtgs(getTaxSpecValue("neftrtgs", configJObj))
                    setMc(getTaxSpecValue("mc", configJObj))
                    setBnpl(getTaxSpecValue("bnpl", configJObj))
                }
                payuResponsePg.setTaxSpecification(taxSpecification)
            }

            //paymentOptions
            val paymentOptions = detailsObj?.get("paymentOptions") as? JsonObject

            // When paymentOptions is missing or empty, none of the payment lists is set, and the
            // response keeps its defaults for them.
            if (paymentOptions!= null && paymentOptions.isNotEmpty()) {

                // hasPaymentOptionType checks only that the key exists. If that value is not an
                // array, parsePaymentDetails returns an empty list, and that empty list is still
                // set.
                if (hasPaymentOptionType("cc", paymentOptions)){
                    payuResponsePg.setCC(parsePaymentDetails("cc", detailsObj))
                }
                if (hasPaymentOptionType("dc", paymentOptions)){
                    payuResponsePg.setDC(parsePaymentDetails("dc", detailsObj))
                }
                if (hasPaymentOptionType("nb", paymentOptions)){
                    payuResponsePg.setNB(parsePaymentDetails("nb", detailsObj))
                }
                if (hasPaymentOptionType("enach", paymentOptions)){
                    payuResponsePg.setEnach(parsePaymentDetails("enach", detailsObj))
                }
                if (hasPaymentOptionType("si", paymentOptions)){
                    payuResponsePg.setSI(parsePaymentDetails("si", detailsObj))
                }
                if (hasPaymentOptionType("neftrtgs", paymentOptions)){
                    payuResponsePg.setNeftrtgs(parsePaymentDetails("neftrtgs", detailsObj))
                }
                if (hasPaymentOptionType("cash", paymentOptions)){
                    // The first cash entry whose ibiboCode is PPINTENT (ignoring case) is also
                    // exposed through setPpIntent. It stays in the cash list as well.
                    val cashPaymentDetails: ArrayList<PaymentDetails> = parsePaymentDetails("cash", detailsObj)
                    val ppintentPayment =
                        cashPaymentDetails.firstOrNull {it.ibiboCode.equals("PPINTENT", ignoreCase = true) }
                    ppintentPayment?.let { payuResponsePg.setPpIntent(it) }
                    payuResponsePg.setCash(cashPaymentDetails)
                }
                if (hasPaymentOptionType("ivr", paymentOptions)){
                    payuResponsePg.setIVR(parsePaymentDetails("ivr", detailsObj))
                }
                if (hasPaymentOptionType("ivrdc", paymentOptions)){
                    payuResponsePg.setIVRDC(parsePaymentDetails("ivrdc", detailsObj))
                }
                // Here paymentOptions.upi is read as an object that holds an "all" array and an
                // "si" object, not as a flat array the way other option types are read.
                if (hasPaymentOptionType("upi", paymentOptions)){
                    val upiObj = paymentOptions["upi"] as? JsonObject
                    val allUpiObj = upiObj?.get("all") as? JsonArray
                    if (allUpiObj != null) {
                        for (item in allUpiObj) {
                            val each = item as? JsonObject
                            // Entries are routed by ibiboCode to upi, TEZ or INTENT. If two
                            // entries share a code, the later one replaces the earlier through its
                            // setter. Each is checked against downInfo.upi using that fixed code.
                            if ((each?.get("ibiboCode") as? JsonPrimitive)?.contentOrNull?.equals("upi", ignoreCase = true) == true) {
                                val upi = parseUpiInfo(each)
                                upi.isAvailable = !containsDownInfoValue(
                                    downInfoJObj,
                                    "upi",
                                    "upi"
                                )
                                payuResponsePg.setUPI(upi)
                            }

                            if ((each?.get("ibiboCode") as? JsonPrimitive)?.contentOrNull?.equals("TEZ", ignoreCase = true) == true) {
                                val tez = parseUpiInfo(each)
                                tez.isAvailable = !containsDownInfoValue(
                                    downInfoJObj,
                                    "upi",
                                    "TEZ"
                                )
                                payuResponsePg.setTEZ(tez)
                            }

                            if ((each?.get("ibiboCode") as? JsonPrimitive)?.contentOrNull?.equals("INTENT", ignoreCase = true) == true) {
                                val intent = parseUpiInfo(each)
                                intent.isAvailable = !containsDownInfoValue(
                                    downInfoJObj,
                                    "upi",
                                    "INTENT"
                                )
                                payuResponsePg.setIntent(intent)
                            }
                        }
                    }

                    // The si app and handle arrays are each set only when present. Their
                    // non-string elements become "".
                    val upiSiObj = upiObj?.get("si") as? JsonObject
                    if (upiSiObj != null) {
                        val upiAppsArr = upiSiObj["apps"] as? JsonArray
                        if (upiAppsArr != null) {
                            val upiApps = ArrayList<String>()
                            for (item in upiAppsArr) {
                                upiApps.add((item as? JsonPrimitive)?.contentOrNull ?: "")
                            }
                            payuResponsePg.setUPIApps(upiApps)
                        }
                        val upiHandlesArr = upiSiObj["handles"] as? JsonArray
                        if (upiHandlesArr != null) {
                            val upiHandles = ArrayList<String>()
                            for (item in upiHandlesArr) {
                                upiHandles.add((item as? JsonPrimitive)?.contentOrNull ?: "")
                            }
                            payuResponsePg.setUPIHandles(upiHandles)

                        }
                    }
                }
                // The four EMI groups are parsed separately. The cc and dc lists are set only when
                // they are non-empty.
                if (hasPaymentOptionType("emi", paymentOptions)){
                    val ccEmiList: ArrayList<Emi> = parseEmiOptions("cc", detailsObj)
                    if (ccEmiList.isNotEmpty()) {
                        payuResponsePg.setCCEMI(ccEmiList)
                    }

                    val dcEmiList: ArrayList<Emi> = parseEmiOptions("dc", detailsObj)
                    if (dcEmiList.isNotEmpty()) {
                        payuResponsePg.setDCEMI(dcEmiList)
                    }

                    // The other and cardless groups are merged into a single list, with the other
                    // items first. That list is set only when something was found.
                    val emiList: ArrayList<Emi> = ArrayList()
                    val otherEmiList = parseEmiOptions("other", detailsObj)
                    if (otherEmiList.isNotEmpty()) {
                        emiList.addAll(otherEmiList)
                    }
                    val cardless = parseEmiOptions("cardless", detailsObj)
                    if (cardless.isNotEmpty()) {
                        emiList.addAll(cardless)
                    }
                    if (emiList.isNotEmpty()) {
                        payuResponsePg.setOtherEMI(emiList)
                    }
                }
                if (hasPaymentOptionType("lazypay", paymentOptions)){
                    payuResponsePg.setLazyPay(parsePaymentDetails("lazypay", detailsObj))
                }
                if (hasPaymentOptionType("bnpl", paymentOptions)){
                    // This reads the same paymentOptions object from detailsObj once more,
                    // expecting bnpl to be an array of entry objects.
                    val paymentOptions = detailsObj?.get("paymentOptions") as? JsonObject
                    val bnplJsonArr = paymentOptions?.get("bnpl") as? JsonArray
                    val bnplObjList  = ArrayList<Bnpl>()

                    if (bnplJsonArr != null) {
                        for (obj in bnplJsonArr) {
                            val each = obj as? JsonObject
                            val bnpl = Bnpl()

                            // A local helper that reads the named field of each as a string,
                            // defaulting to "".
                            fun String.toStringValue(each: JsonObject?): String {
                                return (each?.get(this) as? JsonPrimitive)?.contentOrNull ?: ""
                            }

                            bnpl.setIbiboCode("ibiboCode".toStringValue(each))
                            bnpl.setTitle("title".toStringValue(each))
                            bnpl.setAdditionalCharge("additionalCharge".toStringValue(each))
                            bnpl.setMinimumAmount("minimumAmount".toStringValue(each))
                            bnpl.setMaximumAmount("maximumAmount".toStringValue(each))
                            val eligibility = each?.get("eligibility") as? JsonObject
                            bnpl.setImageUpdatedOn( parseDate( (each?.get("imageUpdatedOn") as? JsonPrimitive)?.contentOrNull ?: ""))
                            bnpl.setImageUrl("imageURL".toStringValue(each))
                            bnpl.setCategory("category".toStringValue(each))
                            // Without an eligibility object, the Bnpl defaults for enabled and
                            // reason are kept.
                            if(eligibility != null) {
                                bnpl.setEnabled((eligibility["status"] as? JsonPrimitive)?.contentOrNull?.toBoolean() ?: false)
                                bnpl.setReason((eligibility["reason"] as? JsonPrimitive)?.contentOrNull ?: "")
                            }

                            bnplObjList.add(bnpl)
                        }
                    }

                    // Unlike the lists built by parsePaymentDetails, the bnpl list is set only
                    // when it has at least one entry.
                    if (bnplObjList.isNotEmpty()) {
                        payuResponsePg.setBnpl(bnplObjList)
                    }
                }
                // The mc option is stored through setMandateCards.
                if (hasPaymentOptionType("mc", paymentOptions)){
                    payuResponsePg.setMandateCards(parsePaymentDetails("mc", detailsObj))
                }
                if (hasPaymentOptionType("clw", paymentOptions)){
                    payuResponsePg.setClw(parsePaymentDetails("clw", detailsObj))
                }
            }
        }
        return payuResponsePg
    }

    /**
     * Returns the JSON text of taxSpecification[key], falling back to taxSpecification["default"],
     * and finally to the string "null". Because toString renders JSON, string values keep their
     * quotes: {"default":"5"} looked up with key "cc" gives "\"5\"", while a number 18 gives "18".
     */
    private fun getTaxSpecValue(key: String, configJObj: JsonObject): String {
        if (configJObj.isEmpty()) return "null"
        val taxJObjSpec = configJObj["taxSpecification"] as? JsonObject
        if (taxJObjSpec != null) {
            return if (taxJObjSpec.containsKey(key)) {
                taxJObjSpec[key].toString()
            } else if (taxJObjSpec.containsKey("default")) {
                taxJObjSpec["default"].toString()
            } else "null"
        }
        return "null"
    }

    /**
     * Fills the display fields of one UPI entry. The caller sets isAvailable afterwards from
     * downInfo.
     */
    private fun parseUpiInfo(eachUpi: JsonObject?): Upi {
        val upi = Upi()

        fun String.toStringValue(eachUpi: JsonObject?): String {
            return (eachUpi?.get(this) as? JsonPrimitive)?.contentOrNull ?: ""
        }

        upi.setTitle("title".toStringValue(eachUpi))
        upi.setAdditionalCharge("additionalCharge".toStringValue(eachUpi))
        upi.setImageUpdatedOn(parseDate((eachUpi?.get("imageUpdatedOn") as? JsonPrimitive)?.contentOrNull ?: ""))
        upi.setImageUrl("imageURL".toStringValue(eachUpi))
        upi.setCategory("category".toStringValue(eachUpi))

        return upi
    }

    /**
     * JsonNull is a real element and not a Kotlin null, so a key whose value is JSON null still
     * counts as present.
     */
    private fun hasPaymentOptionType(optionType: String, paymentOptionObj: JsonObject?): Boolean {
        return paymentOptionObj != null && paymentOptionObj.containsKey(optionType) && paymentOptionObj[optionType] != null
    }

    /**
     * jObj is the whole details object. paymentOptions and downInfo are both read from it, and
     * each element of paymentOptions[paymentName] becomes one PaymentDetails in array order.
     */
    private fun parsePaymentDetails(paymentName: String, jObj: JsonObject?): ArrayList<PaymentDetails> {
        val paymentOptionObj = jObj?.get("paymentOptions") as? JsonObject
        val paymentOptionArr = paymentOptionObj?.get(paymentName) as? JsonArray

        val paymentOptionList = ArrayList<PaymentDetails>()

        if (paymentOptionArr != null) {
            for (item in paymentOptionArr) {
                val paymentDetails = PaymentDetails()
                val each = item as? JsonObject

                fun String.toStringValue(each: JsonObject?): String {
                    return (each?.get(this) as? JsonPrimitive)?.contentOrNull ?: ""
                }

                paymentDetails.setImageUpdatedOn(parseDate((each?.get("imageUpdatedOn") as? JsonPrimitive)?.contentOrNull ?: ""))
                paymentDetails.setImageUrl("imageURL".toStringValue(each))
                paymentDetails.setCategory("category".toStringValue(each))
                paymentDetails.setIbiboCode("ibiboCode".toStringValue(each))
                paymentDetails.setTitle("title".toStringValue(each))
                paymentDetails.setAdditionalCharge("additionalCharge".toStringValue(each))
                // An entry is available unless downInfo[paymentName] lists its ibiboCode. For "cc"
                // and "dc" it is always true.
                paymentDetails.setAvailable(!containsDownInfoValue(jObj?.get("downInfo") as? JsonObject, paymentName, (each?.get("ibiboCode") as? JsonPrimitive)?.contentOrNull ?: ""))

                // verificationMode is set only for a non-empty array. Otherwise PaymentDetails
                // keeps its default value.
                val verificationMode = each?.get("verificationMode") as? JsonArray
                if (verificationMode != null && verificationMode.size > 0)
                    paymentDetails.setVerificationMode(parseStringList(verificationMode))

                paymentOptionList.add(paymentDetails)

            }
        }
        return paymentOptionList
    }
}
