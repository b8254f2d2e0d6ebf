/*
 * Holds the relative endpoint paths the app requests, grouped by feature as the section comments
 * mark. No value has a host or a leading slash, so none is a full URL on its own. A few values
 * carry a %s slot and must go through String.format before use. The fields are public static but
 * not final, so any code can reassign them, and every later reader then sees the new value.
 */
package com.bradelin.d5meta;

/**
 * api 地址
 */
public class ApiUrl {

    // 验证码
    public static String URL_SMS                            = "push/verifyCode";


    // 登录注册
    public static String LOGIN                              = "auth/login";
    public static String REGISTRY                           = "auth/registry";
    /**
     * Carries the v1/ prefix, as URL_LATEST_VERSION does; the auth/ and user/ entries around it
     * have no version segment.
     */
    public static String API_WX_pay                         = "v1/pay";
    public static String RESET_PASSWORD                     = "user/updatePwd";
    public static String URL_LATEST_VERSION                 = "v1/app/latest";
    /**
     * Shares the auth/ prefix with LOGIN and REGISTRY.
     */
    public static String POST_LOGOUT                             = "auth/logout";


    // 名人堂，小队长，脚丫专用
    public static String POST_GIRL_IMAGE                    = "girl";
    public static String GET_GIRL_LIST                      = "girl/image/list";
    /**
     * The user/-prefixed path mirrors the girl/ path above; the same pairing appears for the help,
     * photography and resource collect lists further down.
     */
    public static String GET_USRE_GIRL_LIST                 = "user/girl/list";
    public static String DELETE_FOOT                        = "girl/image/delete";

    // 更多
    public static String POST_ACTIVITY                      = "activity";
    public static String POST_ACTIVITY_ADD_IMAGE            = "activity/addImage";
    public static String POST_ACTIVITY_SIGN                 = "activity/sign";
    public static String GET_ACTIVITY_SIGN_LIST             = "activity/signList";
    public static String GET_ACTIVITY_IMAGE_LIST            = "activity/imageList";
    public static String GET_ACTIVITY_LIST                  = "activity/activityList";
    public static String GET_ACTIVITY_DETAIL                = "activity/detail";
    /**
     * The last segment is fixed here, while GET_USER_FILTER_ID and the resource filter entries
     * share the dict/list/parent/ prefix but fill that segment at runtime.
     */
    public static String GET_ACTIVITY_CATEGORY              = "dict/list/parent/activity_category";
    // 单位
    public static String GET_BUSINESS_LIST                  = "business/businessList";
    public static String GET_BUSINESS_DETAILS               = "business/businessDetails";
    public static String ADD_BUSINESS                       = "business/addBusiness";

    // 积分
    public static String GET_USER_SCORE_LIST                = "user/score/list";
    public static String GET_RESOUECE_SCORE_LIST            = "resource/scoreList";
    public static String POST_RESOURCE_SCORE                = "resource/score";

    // 问答
    public static String GET_HELP_LIST                      = "help/list";
    public static String POST_HELP_COLLECT                  = "help/addOrCancelCollect";
    public static String POST_HELP                          = "help/reply";
    public static String GET_HELP_DETAIL                    = "help/detail";
    public static String GET_HELP_REPLY_LIST                = "help/replyList";
    public static String ADD_HELP                           = "help";
    public static String COMMENT_DELETE                     = "help/removeReply";
    public static String GET_USRE_HELP_LIST                 = "user/help/list";
    public static String GET_USRE_HELP_COLLECT_LIST         = "user/help/collectList";
    public static String GET_USRE_HELP_REPLY_LIST           = "user/help/replyList";
    /**
     * Holds the same string help as ADD_HELP, so the path alone cannot tell the two apart.
     */
    public static String DETELE_TOPIC                       = "help";

    // 摄影
    public static String POST_COMMENT                       = "comment";
    public static String POST_RESOURCE                      = "resource";
    public static String GET_PHOTOGRAPHY_COMMENT_LIST       = "comment/list";
    public static String GET_PHOTOGRAPHY_IMAGE_LIST         = "photography/image/list";
    public static String GET_PHOTOGRAPHY_LIST               = "photography/list";
    public static String POST_PHOTOGRAPHY_IMAGE             = "photography";
    public static String DELETE_PHOTOGRAPHY                 = "photography/image/delete";
    public static String GET_USER_PHOTOGRAPHY_LIST          = "user/photography/list";

    // 用户
    public static String API_award_money_userlist           = "award/userMoneylist";
    public static String API_award_score                    = "award/score";
    public static String API_award_userlist                 = "award/userlist";
    public static String POST_UPDATE_BASEINFO               = "user/base/updateBaseInfo";
    /**
     * Format template: String.format(GET_USER_FILTER_ID, "level_category") gives
     * dict/list/parent/level_category; sent unformatted, the path would contain a literal %s.
     */
    public static String GET_USER_FILTER_ID                 = "dict/list/parent/%s";
    /**
     * Template keyed by user: formatting it with 42 gives user/42.
     */
    public static String USER_DETAIL                        = "user/%s";
    public static String GET_SUPPLEMENT_OWNER_LIST          = "specialcolumn/owner/list";
    /**
     * The slot takes a set of keys, and the trailing note names level_category and level_state as
     * samples; the result keeps the dict/list/parent/ids/ prefix.
     */
    public static String GET_USER_FOR_PARENT_IDS            = "dict/list/parent/ids/%s";//[level_category,level_state]

    // 补充资源
    public static String GET_SUPPLEMENT_LIST                = "supplement/list";
    public static String POST_SUPPLEMENT_COLLECT            = "collection";
    public static String TYPE_NEW_ID                        = "supplement/typeNewId";
    /**
     * Uses the segment zengkan between user/ and collectList, unlike the other user/ entries.
     */
    public static String GET_USRE_SUOOLEMENT_LIST           = "user/zengkan/collectList";
    /**
     * Holds the exact string of GET_USER_PHOTOGRAPHY_LIST, user/photography/list, not a supplement
     * path.
     */
    public static String GET_USRE_SUPPLEMENT_LIST           = "user/photography/list";
    public static String GET_SUPPLEMENT_ITEMS               = "supplement/items";
    public static String GET_SUPPLEMENT_DETAIL              = "supplement/detail";

    // 资源
    public static String GET_RESOUECE_DETAIL                = "resource/detail";
    public static String POST_RESOUECE_ADDADDRESS           = "resource/addAddress";
    public static String GET_RESOUECE_ADDRESS_TYPE          = "dict/list/parent/resource_address_type";
    public static String POST_RESOURCE_COLLECT              = "resource/addOrCancelCollect";
    public static String GET_RESOURCE_LIST                  = "resource/list";
    public static String GET_USER_STA                       = "user/sta";
    public static String GET_USER_PAGE                      = "user/page";
    public static String GET_USRE_RESOUECE_COLLECT_LIST     = "user/resource/collectList";
    public static String GET_USER_FOLLOW_LIST               = "user/follow/list";
    public static String POST_FOLLOW                        = "user/follow";

    /**
     * This group has no section comment; GET_SUPPLEMENT_OWNER_LIST in the user section also sits
     * under specialcolumn/owner.
     */
    public static String GET_SPECIAL_COLUMN_LIST            = "specialcolumn/list";
    public static String GET_SPECIAL_COLUMN_ITEMS           = "specialcolumn/items";
    public static String GET_SPECIAL_COLUMN_DETAIL          = "specialcolumn/detail";
    public static String GET_SPECIAL_COLUMN_OWNER_DETAIL    = "specialcolumn/owner/detail";

    /**
     * The slot is a prefix of the last segment: formatting with level gives
     * dict/list/parent/level_category, and the two lines below work the same way but append _year
     * and _area.
     */
    public static String GET_RESOURCE_FILTER_CATEGORY       = "dict/list/parent/%s_category";//{level}
    public static String GET_RESOURCE_FILTER_YEAR           = "dict/list/parent/%s_year";
    public static String GET_RESOURCE_FILTER_AREA           = "dict/list/parent/%s_area";


    // 游戏
    public static String SCORE_ORDER                        = "game/rank";
    public static String UPLOAD_SCORE                       = "game/score";
    public static String SCORE_BACK_ONE_STEP                = "game/backOneStep";

    // 信息
    public static String GET_MSG_STATE                      = "msg/msgSta";
    public static String GET_MSG_LIST                       = "msg/index/list";
    public static String GET_MSG_SUB_LIST                   = "msg/sub/list";
    public static String POST_MSG                           = "msg";
    /**
     * Uses the msg/sub prefix that GET_MSG_SUB_LIST also has, without the list suffix.
     */
    public static String POST_DELETE_MSG                    = "msg/sub";

    // 反馈
    public static String POST_COMPLAINT                     = "complaint/complaint";

    // 点赞
    public static String POST_LIKE_DISLIKE                  = "likeDislike/likeDislike";


}
