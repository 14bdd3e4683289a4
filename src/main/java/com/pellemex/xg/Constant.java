/*
 * Holds fixed web addresses as string constants; SplashActivity opens the agreement and privacy
 * ones from clickable spans in its consent text.
 */
package com.pellemex.xg;

public class Constant {
    /**
     * 隐私政策URL
     */
    public static final String USER_POLICY_URL = "http://gameweb.example/huaxiadaxigua/privacy.html";

    /**
     * 用户政策URL
     */
    public static final String USER_AGREEMENT_URL = "http://gameweb.example/huaxiadaxigua/service.html";

    /**
     * 绿色接口
     */
    public static final String GREEN_FEEDBACK_URL = "https://support.qq.com/products/YOUR_PRODUCT_ID";

}
