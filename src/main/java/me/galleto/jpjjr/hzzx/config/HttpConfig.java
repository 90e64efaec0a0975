/*
 * Holds the server base addresses and endpoint paths for the app's requests, plus a nested set of
 * page addresses built on a local H5 base. A static block picks the server base after the plain
 * field initializers run, and fields declared after it, such as the third-party login address and
 * the Html5 entries, are computed from the base values present at class initialization. Path
 * constants that are compile-time literals are copied into calling classes when those are
 * compiled, so changing one requires rebuilding its callers.
 */
package me.galleto.jpjjr.hzzx.config;

import fi.iki.elonen.HttpServer;

public class HttpConfig {
    public static final String DATA = "data";// 数据集
    public static boolean isApkReleaseable() {
        // Compares two identical literals, so this returns true and the static block below always
        // selects RELEASE_URL over DEBUG_URL.
        return "release".equals("release");
    }

    /**
     * APPKey, APPTOKEN, APPSecret and the URL fields below are public, static and not final, so
     * any class can reassign them at run time, and values already derived from them keep the old
     * content.
     */
    public static String APPKey = "zheshigekey";
    public static String APPTOKEN = "zheshigesecret";
    /**
     * Starts empty and only gets a real base from the static block, which runs after the field
     * initializers above it.
     */
    public static String SERVER_URL = "";
    public static String APPSecret = "YOUR_APP_SECRET";
    /**
     * Copies SERVER_URL while it is still the empty string, so this alias is correct only because
     * the static block assigns it again.
     */
    public static String SERVERURL = SERVER_URL;
    // 线上&测试地址
    public static String RELEASE_URL = "http://app-customer.example";
    /**
     * Used only if isApkReleaseable returns false.
     */
    public static String DEBUG_URL = "http://test-app-customer.example";
    // H5
    public static String H5_URL = "http://127.0.0.1:" + HttpServer.PORT + "/#/";

    static {
        // Static initialization follows textual order, so RELEASE_URL and DEBUG_URL are already
        // set here; the fields this block reads must stay declared above it.
        SERVER_URL = isApkReleaseable() ? RELEASE_URL : DEBUG_URL;
        // Needed because the SERVERURL initializer ran before SERVER_URL held a base.
        SERVERURL = SERVER_URL;
    }

    // 登录
    public static final String LOGIN_CODE = "/c_login/v1/login";
    /**
     * This and the other plain path constants start with a slash and carry no host, unlike
     * OTHER_LOGIN below, which joins SERVER_URL once at class initialization and keeps that value
     * even if SERVER_URL is reassigned later.
     */
    public static final String LOGIN_PASSWORD = "/c_login/v1/login_password";

    // 获取验证码
    public static final String GET_LOGIN_CODE = "/c_login/v1/get_login_captcha";
    // 第三方登录
    public static final String OTHER_LOGIN = SERVER_URL + "/c_login/v1/wei_xin_login";
    // 注册
    public static final String REGISTER = "/c_reg/v1/register";
    public static final String GET_REG_CAPTCHA_CODE = "/c_reg/v1/get_reg_captcha";
    // 设置密码
    public static final String SET_PASSWORD = "/c_cust/v1/password_reset";
    // 设置昵称和密码
    public static final String NICK_PASSWORD = "/c_cust/v1/nick_password";
    /**
     * Holds the same path as NICK_PASSWORD, so both names reach one endpoint.
     */
    public static final String NICK_ROLE_PASSWORD = "/c_cust/v1/nick_password";
    // 添加手机号
    public static final String ADDPHONE = "/c_login/v1/addPhone";
    // 修改头像
    public static final String CHANGE_HEAD_IMAGE = "/c_cust/v1/change_head_image";
    // 修改昵称
    public static final String USER_NICK_NAME_CHANGE = "/c_cust/v1/nick_name_change";
    // 手动修改性别
    public static final String USER_SEX_CHANGE = "/c_cust/v1/sex_change";
    // 意见反馈
    public static final String FEEDBACK_APPEND = "/feedback/v1/append";
    // 个人中心
    public static final String PERSONAL_DETAIL = "/c_cust/v1/personal_details";
    // 个人信息修改
    public static final String PERSONAL_DETAIL_EDIT = "/c_cust/v1/personal_details_edit";
    // 个人需求更新
    public static final String PERSONAL_DETAIL_NEED = "/c_cust/v1/personal_demand";
    // 资讯列表
    public static final String INFORMATION_LIST = "/consultation/v1/list";
    // 资讯详情
    public static final String INFORMATION_DETAILS = "/consultation/v1/info";
    // 热点城市列表
    public static final String HOT_START_CITY_LIST = "/loginFrontData/v1/city";
    // 获得常量
    public static final String REGISTER_ROLES = "/c_login/v1/config";
    // 自动登录
    public static final String AUTO_LOGIN = "/c_login/v1/auto_login";
    // 一安列表接口
    public static final String SECOND_LIST_YIAO = "/yiAo/yiAoHouseList";
    // 居间列表接口
    public static final String SECOND_LIST = "/secdHouse/list";
    // 一安详情接口
    public static final String SECOND_DETAILS_YIAO = "/yiAo/yiAoHouseDetail";
    // 一安同小区推荐房源
    public static final String YIAO_SAME_COMMUNITY_LIST = "/yiAo/findRecommendCommunityHouse";
    // 居间详情接口
    public static final String SECOND_DETAILS = "/secdHouse/baseInfo";
    // 详情页收藏
    public static final String SECOND_DETAILS_COLLECTED = "/c_cust/v1/like_project";
    // 详情页取消收藏
    public static final String SECOND_DETAILS_CANCEL_COLLECTED = "/c_cust/v1/cancel_project";
    // 附近小区楼盘
    public static final String COMMUNITY_LIST = "/secdHouse/listByCommunity";
    // 小区楼盘详情
    public static final String SECOND_COMMUNITY_DETAILS = "/secdHouse/findCommunityByName";
    // 根据城市名称查询城市ID
    public static final String GET_CITYID_FROM_NAME = "/city/v1/city_name";
    // 获得委托验证码
    public static final String GET_ENTRUST_CODE = "/project/v1/get_entrust_captcha";
    public static final String GET_ENTRUST_SUBMIT_CODE = "/entrust/v1/addSave";
    // 获得委托房源列表
    public static final String GET_ENTRUST_LIST_CODE = "/entrust/v1/list";
    // 委托房源修改
    public static final String GET_ENTRUST_DETAILS_CODE = "/entrust/v1/update";
    // 获得走势图数据
    public static final String GET_LINECHART_CODE = "/project/v1/priceMovement";
    // 搜索楼盘
    public static final String SEARCH_PROJECT = "/project/v1/search_project";
    // 根据城市名称查询热点城市ID
    public static final String GET_HOT_START_CITYID_FROM_NAME = "/loginFrontData/v1/city_name";
    // 城市列表
    public static final String CITY_LIST = "/city/v1/list";
    // 城市区域列表
    public static final String CITY_AREA_LIST = "/city/v1/area_list";
    // 查询所有消息
    public static final String MESSAGE_LIST = "/message/v1/message_page_list";
    // 查询未读消息
    public static final String TYPE_MSG_NOT_READ_COUNT = "/message/v1/not_read_count";
    //查询最近联系的客户
    public static final String REMIND_LIST = "/customer/v1/remind_custintent_agent_list";
    // 查询所有未读消息条数
    public static final String MSG_NOT_READ_COUNT = "/message/v1/c_message";
    // 置消息已读
    public static final String MESSAGE_READ = "/message/v1/read";
    // 置全部消息已读
    public static final String MESSAGE_READ_ALL = "/message/v1/read_all";
    // 租户列表
    public static final String TENANT_LIST = "/c_login/v1/tenant/list";
    // 门店列表
    public static final String STORE_LIST = "/firm/v1/store";
    // 取消关联
    public static final String CANCEL_ATTACH = "/firm/v1/cancel_attach";
    // 关联门店
    public static final String STORE_BINDING = "/firm/v1/firm_store_binding";
    // 公司列表
    public static final String COMPANY_LIST = "/firm/v1/firm";
    // 提交签名
    public static final String sign_write = "/c_cust/v1/sign_write";
    // 读取签名
    public static final String sign_read = "/c_cust/v1/sign_read";
    /**
     * SIGN_WRITE and SIGN_READ hold the same paths as the lower-case sign_write and sign_read
     * above, so either pair reaches the same endpoints.
     */
    public static final String SIGN_WRITE = "/c_cust/v1/sign_write";
    public static final String SIGN_READ = "/c_cust/v1/sign_read";
    public static final String CUSTOMER_ALREADY_FILLING = "/customer/v1/already_filing_customer";
    // 单个提交客户
    public static final String REPORT_CUSTOMER = "/customer/v1/report_customer";
    // 批量上报客户
    public static final String BATCH_SAVE_CUSTOMER = "/customer/v1/batch_filing_customer";
    // 上传图片
    public static final String UPLOAD_IMG = "/upload/v1/img";
    // 修改客户信息
    public static final String REPORT_CUSTOMER_C = "/customer/v1/modifyCustInfo";
    // 删除客户提醒
    public static final String REMIND_DELETE = "/customer/v1/remind_delete";
    // 更新客户提醒
    public static final String REMIND_UPDATE = "/customer/v1/remind_update";
    // 添加客户提醒
    public static final String REMIND_ADD = "/customer/v1/remind_add";
    // 邀请好友页面
    public static final String INVITE_FRIENDS = "/c_cust/v1/invite";
    // 微信邀请接口
    public static final String WEI_XIN_INVITE = "/reg/v1/wei_xin_invite";
    // WX_TOKEN 接口 获取微信的token
    public static final String WX_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=";
    // 微信邀请接口，展示HTML 网页
    public static final String WEI_XIN_INVITE_HTML = "/c_cust/v1/invite_register";
    //邀请通讯录
    public static final String CONTACTS_REG_INDEX = "/c_cust/v1/to_invite";
    // 邀请好友列表
    public static final String FRIENDS_LIST = "/c_cust/v1/friends_list";
    //优惠活动列表
    public static final String COUPON_LIST = "/c_cust/v1/myHouseCard";
    //验证是否挂住银行卡
    public static final String BANK_CARD_STATUS = "/c_cust/v1/card_status";
    //装修 案例公司信息详情
    public static final String DECORATION_CASE_DETAILS= "/renovation/v1/caseinfo";
    //查询客户列表
    public static final String REMIND_ALL_LIST= "/customer/v1/remind_list";
    //上报客户详情接口
    public static final String CUSTOMER_MOREINFO_CUSTINTENTDETAIL = "/customer/v1/custintentDetail";
    //上报客户详情页接口(保存信息)
    public static final String CUSTOMER_MOREINFO_SAVEORUPDATE = "/customer/v1/saveOrUpdateCustDetailInfo";
    //刚需二手房列表
    public static final String justNeedSecondHouseList ="/homePage/v1/justNeedSecondHouseList";
    // 收藏、取消收藏、收藏列表
    public final static String like_project = "/c_cust/v1/like_project";
    /**
     * cancel_project and like_project repeat the paths of SECOND_DETAILS_CANCEL_COLLECTED and
     * SECOND_DETAILS_COLLECTED.
     */
    public final static String cancel_project = "/c_cust/v1/cancel_project";
    public final static String collectList = "/c_cust/v1/list";
    //积分商品列表
    public final static String INTEGSHOP = "/integral/v1/integralShopList";
    // 兑换积分
    public final static String exchangePrizes = "/integral/v1/exchangePrizes";
    // 我的积分明细
    public final static String IntegralMinute = "/integral/v1/IntegralMinute";
    // 我的积分订单
    public final static String IntegralOrder = "/integral/v1/IntegralOrder";
    // 积分总数
    public final static String INTEGRALSUM = "/integral/v1/integralSum";
    /**
     * Same path as INTEGRALSUM just above.
     */
    public final static String integralSum = "/integral/v1/integralSum";
    //添加积分
    public final static String PERSONAL_DETAIL_ADDPOINTS = "/c_cust/v1/addIntegral";
    // 资讯推荐
    public final static String INFORMATION_RECOMMEND = "/consultation/v1/recommend";
    /**
     * Interface fields are implicitly public, static and final; since H5_URL is not a compile-time
     * constant, each address is built when Html5 is first initialized and keeps the H5_URL value
     * from that moment.
     */
    public interface Html5 {
        String CUSTOMER = HttpConfig.H5_URL + "customer";
        String PROPERTY = HttpConfig.H5_URL + "houses";
        String PROPERTY_LIST = HttpConfig.H5_URL + "houses-list";
        String MESSAGE = HttpConfig.H5_URL + "message";
        String MY_WALLET = HttpConfig.H5_URL + "my/wallet";
        String MY_REAL_NAME = HttpConfig.H5_URL + "my/realname";
        String MY_REAL_NAME_TYPE = HttpConfig.H5_URL + "my/realname-type ";
        String MY_DOOR_RANKING = HttpConfig.H5_URL + "my/ranking-city";
        String MY_MEMBER_RANKING = HttpConfig.H5_URL + "my/ranking-friends";
        String MY_STATISTICS = HttpConfig.H5_URL + "my/statistics";
        String MY_FAVORITE_PROPERTY = HttpConfig.H5_URL + "my/favoriteshouses";
        String SECOND_MAP_ROOM = HttpConfig.H5_URL + "houses/houses-map";
        // 二手房搜索
        String SECOND_TO_SEARCH = HttpConfig.H5_URL + "houses/search";
        // 房贷计算器
        String CALCULATOR = HttpConfig.H5_URL + "calculator/calculator";
        // 常见问题
        String MY_FAQ = HttpConfig.H5_URL + "my/faq";
        // 常见问题(中文)
        String MY_FAQ_ZH = HttpConfig.H5_URL + "my/faq-zh";
        // 兑换列表
        String MY_EXCHANGE = HttpConfig.H5_URL + "my/wallet/copper";
        //我的钱包
        String MY_WALLET_ACER = HttpConfig.H5_URL + "my/wallet/acer";
        //解绑银行卡
        String MY_UNBIND_BANK = HttpConfig.H5_URL + "my/card/bindbank ";
        //绑定银行卡
        String MY_BAND_BANK = HttpConfig.H5_URL + "my/card/mybank";
        //装修详情
        String DECOTATION_DETAILS = HttpConfig.H5_URL + "houses/info-company/";
        //我的收入明细
        String MY_INCOME_DETAIL = HttpConfig.H5_URL + "my/wallet/incomeDetail";
        // 查看消息详情
        String SEE_MESSAGE = HttpConfig.H5_URL + "message/";
    }
}
