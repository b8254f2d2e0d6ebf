/*
 * Twelve distinct codes, consecutive from 100001 (SORCE_CODE) to 100012 (PUBLIC_TYPE_CODE),
 * declared as boxed Integer values that are implicitly public static final.
 */
package com.bradelin.d5meta.constant;

public interface ResultConstant {
    Integer SORCE_CODE = 100001;
    Integer COMPLAINT_CODE = 100002;
    Integer SISTER_CODE = 100003;
    Integer CASUAL_CODE = 100004;
    Integer QA_CODE = 100005;
    Integer QBUSINESS_CODE = 100006;
    Integer TOPIC_DETAIL_CODE = 100007;
    Integer ACTIVITY_CODE = 100008;
    Integer ACTIVITY_IMAGE_CODE = 100009;
    Integer PRIVATE_LETEER_CODE = 100010;
    Integer RESOURCE_CODE = 100011;
    Integer PUBLIC_TYPE_CODE = 100012;
}
