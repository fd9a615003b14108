package stub.server.app;

import stub.server.StandInServer;

/**
 * Stand-in backend: the operations of the app shell's start (upgrade check, ads, protocol content, device
 * token, regions of the city picker, member card state). One line per operation.
 */
public final class AppRoutes {

    private AppRoutes() {
    }

    public static void register() {
        StandInServer.on("common/", "getVersionInfo", new GetVersionInfo());
        StandInServer.on("gateway/content", "getMobileAds", new GetMobileAds());
        StandInServer.on("gateway/content", "addMobileAdClicks", new AddMobileAdClicks());
        StandInServer.on("gateway/content", "findUniqueContent", new FindUniqueContent());
        StandInServer.on("gateway/users/device", "uploadDevice", new UploadDevice());
        StandInServer.on("gateway/base/region", "findRegionByLevel", new FindRegionByLevel());
        StandInServer.on("gateway/activity/memberCard", "queryMemberCardListStatus", new QueryMemberCardListStatus());
        StandInServer.on("gateway/authority/verifyCode", "sellerSendVerifyCodeWithSlider", new SellerSendVerifyCode());
        StandInServer.on("gateway/base/merchant/audit", "sellerSignUp", new SellerSignUp());
        StandInServer.on("gateway/base/merchant/audit", "sellerGetAudit", new SellerGetAudit());
        StandInServer.on("gateway/base/merchant/audit", "sellerSubmitAudit", new SellerSubmitAudit());
        StandInServer.on("gateway/files/upload", null, new SellerUpload());
        StandInServer.on("gateway/activity/memberCard", "queryMemberCardOne", new QueryMemberCardOne());
        StandInServer.on("gateway/comment", "getTemplate", new Comments.Template());
        StandInServer.on("gateway/comment", "saveComment", new Comments.Save());
        StandInServer.on("gateway/comment", "getUserCommentContent", new Comments.Content());
    }
}
