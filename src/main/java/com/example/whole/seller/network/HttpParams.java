/*
 * Holds the server addresses and form-field names as constants. PROFILE_IMAGE, PROFILE_IMAGE_LOAD
 * and LOGOUT_ENDPOINT are relative paths used as annotation values in ApiInterface, so they need a
 * base URL to resolve. The remaining URL constants already hold complete addresses.
 */
package com.example.whole.seller.network;

public class HttpParams {

    public static final String BASE_URL = "https://service.example/";

    /**
     * WHOLE_SALE_ORDER_MDO_URL and ORDER_MDO_URL hold the same address.
     */
    public static final String WHOLE_SALE_ORDER_MDO_URL = "https://service.example/TEST_TBL/wholsaleOrderMdo.php";
    /**
     * These have no leading slash, so Retrofit resolves them under the path of a base URL that
     * ends in a slash, such as BASE_URL.
     */
    public static final String PROFILE_IMAGE ="TEST_TBL/mobile_api/api/WholeSaleOrder/wholsaleProfilePicture";
    public static final String PROFILE_IMAGE_LOAD ="TEST_TBL/mobile_api/api/WholeSaleOrder/getWholSaleProfilePicture";

    public static final String SLAB_ID_URL = "https://service.example/TEST_TBL/mobile_api/api/Sku/setSlabIdForWholSale";

    public static final String INSERT_WHOLE_SALE_ORDER_URL = "https://service.example/TEST_TBL/mobile_api/api/WholeSaleOrder/insertWholSaleOrder";

    public static final String LOGIN_URL = "https://service.example/wholsaleLogin.php";
    public static final String ORDER_DELIVERED_URL = "https://service.example/TEST_TBL/mobile_api/api/Delivery_Information/wholsaleOrderDelivered";
    public static final String ORDER_MDO_URL = "https://service.example/TEST_TBL/wholsaleOrderMdo.php";
    /**
     * Also relative, but without the TEST_TBL prefix, so it resolves directly under BASE_URL.
     */
    public static final String LOGOUT_ENDPOINT = "logout.php";
    public static final String UPLOAD_IMAGE_URL = "https://service.example/TEST_TBL/mobile_api/api/Image_up/upImage";
    public static final String UPDATE_URL = "https://service.example/TEST_TBL/mobile_api/api/Upgrade/updateHappyPartner";


    //KEYS
    public static final String EMP_ID = "emp_id";
    public static final String LOGOUT_TIME = "logout_time";
    public static final String LOGOUT_DATE = "date";

}
