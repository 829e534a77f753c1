/*
 * Builds error PostData with fixed code 5001, status "ERROR", and the given text as result.
 */
package com.payu.india.PostParams;

import com.payu.india.Model.PostData;

public abstract class MerchantWebServicePostParamsKt {
    public static final PostData createErrorPostData(String result) {
        PostData postData = new PostData();
        postData.setCode(5001);
        postData.setStatus("ERROR");
        postData.setResult(result);
        return postData;
    }
}
