/*
 * Wraps the app's backend calls as one method per operation: each method builds or receives a
 * request, hands it to a new HttpUtils together with the response class to parse into and the
 * caller's GsonCallBack, and returns nothing itself. The stored Context is the only state the
 * class keeps, and it is reused to create the HttpUtils for each call, so requests share no
 * HttpUtils instance or per-request data. Endpoints come from the Urls constants, from fixed
 * strings, or from a URL the caller passes in. Requests take one of three shapes: a request
 * object, a pair of plain strings for the two-string HttpPost overload, or a raw Map sent through
 * HttpPostMap.
 */
package com.cx.commonlib.network;

import android.content.Context;

import com.cx.commonlib.network.bean.ReceivingAddressBean;
import com.cx.commonlib.network.request.AddFitmentBaoReq;
import com.cx.commonlib.network.request.AddRenovationImgReq;
import com.cx.commonlib.network.request.AllCommetReq;
import com.cx.commonlib.network.request.AssemblePersonnelReq;
import com.cx.commonlib.network.request.AssembleSubmitOrderReq;
import com.cx.commonlib.network.request.BanerTypeReq;
import com.cx.commonlib.network.request.BaseRequest;
import com.cx.commonlib.network.request.BinDingPhoneReq;
import com.cx.commonlib.network.request.CaseWithdrawalReq;
import com.cx.commonlib.network.request.CheckCreditReq;
import com.cx.commonlib.network.request.CollectionReq;
import com.cx.commonlib.network.request.CommentReq;
import com.cx.commonlib.network.request.CompanyListReq;
import com.cx.commonlib.network.request.ComplaintReq;
import com.cx.commonlib.network.request.ConfirmOrderReq;
import com.cx.commonlib.network.request.DesignerListReq;
import com.cx.commonlib.network.request.EditUserInfoReq;
import com.cx.commonlib.network.request.FabulousReq;
import com.cx.commonlib.network.request.FormolCheckReq;
import com.cx.commonlib.network.request.FreeDesignReq;
import com.cx.commonlib.network.request.GetUserInfoReq;
import com.cx.commonlib.network.request.GoodsInfoReq;
import com.cx.commonlib.network.request.GoodsOrderCommentReq;
import com.cx.commonlib.network.request.IdReq;
import com.cx.commonlib.network.request.LoginReq;
import com.cx.commonlib.network.request.MinePostReq;
import com.cx.commonlib.network.request.ModifyShoppingCartInfoReq;
import com.cx.commonlib.network.request.MyReceipyReq;
import com.cx.commonlib.network.request.NoOffSeleReq;
import com.cx.commonlib.network.request.OrderIdReq;
import com.cx.commonlib.network.request.OrderParamReq;
import com.cx.commonlib.network.request.OrderTakingReq;
import com.cx.commonlib.network.request.PageReq;
import com.cx.commonlib.network.request.PagingReq;
import com.cx.commonlib.network.request.PayReq;
import com.cx.commonlib.network.request.PostDetailsResp;
import com.cx.commonlib.network.request.PostListReq;
import com.cx.commonlib.network.request.PurchaseReq;
import com.cx.commonlib.network.request.ROQGoodsReq;
import com.cx.commonlib.network.request.ReceipyInfoReq;
import com.cx.commonlib.network.request.ReceiveCouponReq;
import com.cx.commonlib.network.request.RegisterReq;
import com.cx.commonlib.network.request.ReleaseCommunityVideoReq;
import com.cx.commonlib.network.request.ReleasePostReq;
import com.cx.commonlib.network.request.ReleaseWorkerVideoReq;
import com.cx.commonlib.network.request.ReserveReq;
import com.cx.commonlib.network.request.SearchReq;
import com.cx.commonlib.network.request.SetPassReq;
import com.cx.commonlib.network.request.SetUserAccountReq;
import com.cx.commonlib.network.request.SubmitOrderReq;
import com.cx.commonlib.network.request.ThirdpartyLoginReq;
import com.cx.commonlib.network.request.TypePageReq;
import com.cx.commonlib.network.request.UpLoadReq;
import com.cx.commonlib.network.request.UpdateShareNumberReq;
import com.cx.commonlib.network.request.UsJionReq;
import com.cx.commonlib.network.request.UserIdReq;
import com.cx.commonlib.network.request.User_idReq;
import com.cx.commonlib.network.request.ValidateCodeReq;
import com.cx.commonlib.network.request.VideoReq;
import com.cx.commonlib.network.request.ViewStyleReq;
import com.cx.commonlib.network.request.WorkerListReq;
import com.cx.commonlib.network.request.YuyueSeleCompanyReq;
import com.cx.commonlib.network.respons.ActivityListResp;
import com.cx.commonlib.network.respons.AllCommetResp;
import com.cx.commonlib.network.respons.AssembleGoodsInfoResp;
import com.cx.commonlib.network.respons.AssembleResp;
import com.cx.commonlib.network.respons.AssemblepersonnelResp;
import com.cx.commonlib.network.respons.BanerResp;
import com.cx.commonlib.network.respons.CaseListResp;
import com.cx.commonlib.network.respons.CheckCreditListResp;
import com.cx.commonlib.network.respons.CityListResp;
import com.cx.commonlib.network.respons.CityResp;
import com.cx.commonlib.network.respons.CommunityTypeResp;
import com.cx.commonlib.network.respons.CompanyListResp;
import com.cx.commonlib.network.respons.ConfirmOrderResp;
import com.cx.commonlib.network.respons.ContributionResp;
import com.cx.commonlib.network.respons.CouponListResp;
import com.cx.commonlib.network.respons.CouponResp;
import com.cx.commonlib.network.respons.CreditInfoResp;
import com.cx.commonlib.network.respons.CreditLISTResp;
import com.cx.commonlib.network.respons.DefaultAddressResp;
import com.cx.commonlib.network.respons.DesignStyleResp;
import com.cx.commonlib.network.respons.DesignerResp;
import com.cx.commonlib.network.respons.DiscountActivityResp;
import com.cx.commonlib.network.respons.FireListResp;
import com.cx.commonlib.network.respons.GetUserInfoResp;
import com.cx.commonlib.network.respons.GoodsInfoResp;
import com.cx.commonlib.network.respons.HomeVideoResp;
import com.cx.commonlib.network.respons.HotActivityResp;
import com.cx.commonlib.network.respons.LoginResp;
import com.cx.commonlib.network.respons.MakeResp;
import com.cx.commonlib.network.respons.MitoStyleResp;
import com.cx.commonlib.network.respons.MyMonneyResp;
import com.cx.commonlib.network.respons.MyReceipyResp;
import com.cx.commonlib.network.respons.NotDataResp;
import com.cx.commonlib.network.respons.OrderDetailsResp;
import com.cx.commonlib.network.respons.OrderParamResp;
import com.cx.commonlib.network.respons.PayResp;
import com.cx.commonlib.network.respons.PostListResp;
import com.cx.commonlib.network.respons.ReceipyInfoResp;
import com.cx.commonlib.network.respons.ReceivingAddressResp;
import com.cx.commonlib.network.respons.RenovationResp;
import com.cx.commonlib.network.respons.RuZhuMsgResp;
import com.cx.commonlib.network.respons.SearchCompanyResp;
import com.cx.commonlib.network.respons.SearchResp;
import com.cx.commonlib.network.respons.SeekWorkerInfoResp;
import com.cx.commonlib.network.respons.SetUserAccoutResp;
import com.cx.commonlib.network.respons.ShopClassResp;
import com.cx.commonlib.network.respons.ShopCompanyResp;
import com.cx.commonlib.network.respons.ShopListResp;
import com.cx.commonlib.network.respons.ShoppingCartResq;
import com.cx.commonlib.network.respons.StarListResp;
import com.cx.commonlib.network.respons.StarTeamResp;
import com.cx.commonlib.network.respons.StarWorkerListResp;
import com.cx.commonlib.network.respons.SubmitOrderResp;
import com.cx.commonlib.network.respons.SystemNewsResp;
import com.cx.commonlib.network.respons.TenderingResp;
import com.cx.commonlib.network.respons.TopNewsResp;
import com.cx.commonlib.network.respons.UploadResp;
import com.cx.commonlib.network.respons.UserInfoResp;
import com.cx.commonlib.network.respons.UserTypeResp;
import com.cx.commonlib.network.respons.VRListResp;
import com.cx.commonlib.network.respons.ValidateCodeResp;
import com.cx.commonlib.network.respons.VideoResp;
import com.cx.commonlib.network.respons.ViewListResp;
import com.cx.commonlib.network.respons.WorkTypeResp;
import com.cx.commonlib.network.respons.WorkerListResp;
import com.cx.commonlib.network.respons.ZhaobiaoResp;

import java.util.Map;

/**
 * Callers create one instance with a Context and can then call the request methods in any order,
 * because no method reads anything an earlier call left behind.
 */
public class HttpServer {
    /**
     * Set once in the constructor and never reassigned. It is passed to the HttpUtils created
     * inside each request method.
     */
    private Context context;
    /**
     * There is no null check here. A null Context is stored as it is and only reaches HttpUtils
     * when a request method runs.
     */
    public HttpServer(Context context){
        this.context=context;
    }

    //获取验证码
    public void getValidateCode(ValidateCodeReq validateCodeReq, GsonCallBack<ValidateCodeResp> gsonCallBack){
        // A new HttpUtils is built per call, so two requests started from the same HttpServer do
        // not share an HttpUtils instance.
        HttpUtils httpUtils=new HttpUtils(context);
        // Posts to the Urls.regis constant rather than a fixed string. The reply is parsed as
        // ValidateCodeResp and passed to the supplied callback.
        httpUtils.HttpPost(Urls.regis,validateCodeReq,ValidateCodeResp.class,gsonCallBack);
    }
    //注册
    public void register(RegisterReq registerReq, GsonCallBack<NotDataResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // Uses the Urls.valiSms constant and parses into NotDataResp, the response type shared by
        // many of the submitting methods below.
        httpUtils.HttpPost(Urls.valiSms,registerReq,NotDataResp.class,gsonCallBack);
    }
    //设置账号密码
    public void setUserAccount(SetUserAccountReq setUserAccountReq, GsonCallBack<SetUserAccoutResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // Targets the Urls.editUserInfo constant. The editUserInfo method further down posts an
        // EditUserInfoReq to a different, fixed endpoint and parses into NotDataResp.
        httpUtils.HttpPost(Urls.editUserInfo,setUserAccountReq,SetUserAccoutResp.class,gsonCallBack);
    }
    //设置密码
    public void setPass(SetPassReq setPassReq, GsonCallBack<NotDataResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // Sends the caller's SetPassReq unchanged to the Urls.regSetPass constant.
        httpUtils.HttpPost(Urls.regSetPass,setPassReq,NotDataResp.class,gsonCallBack);
    }
    //登录
    public void login(LoginReq loginReq, GsonCallBack<LoginResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // Parses into LoginResp, the same class that thirdpartyLogin and binDingPhone use. A
        // caller can therefore read all three results with one handler.
        httpUtils.HttpPost(Urls.login,loginReq,LoginResp.class,gsonCallBack);
    }

    //获取社区风云人物
    public void getContribution(GsonCallBack<ContributionResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // The caller passes no filter, so a new empty BaseRequest is sent as the body.
        BaseRequest baseRequest=new BaseRequest();
        httpUtils.HttpPost("http://api.example/api/Shequ/getShequUserList",baseRequest,ContributionResp.class,gsonCallBack);
    }
    //获取社区热门活动
    public void getHotActivity(String area, String token, GsonCallBack<HotActivityResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // Uses the two-string HttpPost overload with area first and token second. Both values are
        // plain Strings, so the compiler cannot catch them being swapped; the order has to match
        // what that overload expects.
        httpUtils.HttpPost("http://api.example/api/Shequ/getHotAction",area,token,HotActivityResp.class,gsonCallBack);
    }
    //获取社区帖子分类
    public void getCommunityType(GsonCallBack<CommunityTypeResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        BaseRequest baseRequest=new BaseRequest();
        httpUtils.HttpPost("http://api.example/api/Shequ/getType",baseRequest,CommunityTypeResp.class,gsonCallBack);
    }
    //获取社区帖子列表
    public void getPostList(PostListReq postListReq, GsonCallBack<PostListResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // The PostListReq is forwarded exactly as the caller built it, so any paging or type
        // filter must already be set on it.
        httpUtils.HttpPost("http://api.example/api/Shequ/getShequListByType",postListReq,PostListResp.class,gsonCallBack);
    }
    //获取我的红包余额
    public void getMoneyNum(UserIdReq userIdReq, GsonCallBack<MyMonneyResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // Here the caller builds the UserIdReq. getUserInfo and the address and cart methods
        // instead build their own UserIdReq from a userid string.
        httpUtils.HttpPost("http://api.example/api/Redcart/getTotalRedCart",userIdReq,MyMonneyResp.class,gsonCallBack);
    }
    //获取帖子详情
    public void getPostDetails(String pageId, GsonCallBack<PostDetailsResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // Wraps the single id string in an IdReq, so callers only need to pass the id.
        IdReq idReq=new IdReq(pageId);
        httpUtils.HttpPost("http://api.example/api/Shequ/postInfo",idReq,PostDetailsResp.class,gsonCallBack);
    }
    //获取首页轮播图
    public void getBaner(BanerTypeReq baner, GsonCallBack<BanerResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // The caller's BanerTypeReq decides which set of banners is requested.
        httpUtils.HttpPost("http://api.example/api/index/getbaner",baner,BanerResp.class,gsonCallBack);
    }
    //获取热点头条
    public void getTopNews(String p, String area, GsonCallBack<TopNewsResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // Same two-string overload as getHotActivity, but here the page value p goes first and the
        // area second.
        httpUtils.HttpPost("http://api.example/api/index/getHeadlines",p,area,TopNewsResp.class,gsonCallBack);
    }
    //保信用
    public void getCreditInfo(String p, String area, GsonCallBack<CreditInfoResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // Same p-then-area call shape as getTopNews; only the endpoint and the CreditInfoResp
        // target differ.
        httpUtils.HttpPost("http://api.example/api/index/getcredit",p,area,CreditInfoResp.class,gsonCallBack);
    }
    //维权曝光
    public void getExposrue(String p, String area, GsonCallBack<TopNewsResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // Parses into TopNewsResp, the same class getTopNews uses, so both lists can be read
        // through one response type.
        httpUtils.HttpPost("http://api.example/api/index/getcomplaint",p,area,TopNewsResp.class,gsonCallBack);
    }

    //获取首页推荐视频
    public void getHomeVideos(ROQGoodsReq roqGoodsReq, GsonCallBack<HomeVideoResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // A ROQGoodsReq is reused as the body for the home video list; its fields are sent as set
        // by the caller.
        httpUtils.HttpPost("http://api.example/api/Agentvodie/getlist",roqGoodsReq,HomeVideoResp.class,gsonCallBack);
    }
    //vr看房列表
    public void getVRList(ViewStyleReq viewStyleReq, GsonCallBack<VRListResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // ViewStyleReq is shared by the VR, picture and case list calls. These three methods
        // differ only in endpoint and response class.
        httpUtils.HttpPost("http://api.example/api/Cases/getVrList",viewStyleReq,VRListResp.class,gsonCallBack);
    }
    //看图列表
    public void getViewList(ViewStyleReq viewStyleReq, GsonCallBack<ViewListResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // Same ViewStyleReq body as getVRList, parsed into ViewListResp instead.
        httpUtils.HttpPost("http://api.example/api/Mito/getMito",viewStyleReq,ViewListResp.class,gsonCallBack);
    }
    //案例列表
    public void getCaseList(ViewStyleReq viewStyleReq, GsonCallBack<CaseListResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // The third ViewStyleReq list call; the result is parsed into CaseListResp.
        httpUtils.HttpPost("http://api.example/api/Cases/getCaseList",viewStyleReq,CaseListResp.class,gsonCallBack);
    }
    //获取招标列表
    public void getTenderList(GsonCallBack<TenderingResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // No request object is built here: null is passed where other no-argument methods pass a
        // new BaseRequest.
        httpUtils.HttpPost("http://api.example/api/Companly/getTendering",null,TenderingResp.class,gsonCallBack);
    }
    //获取装修公司列表
    public void getCompanyList(CompanyListReq companyListReq, GsonCallBack<CompanyListResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // CompanyListReq is also used by getShopCompany, which sends the same type to a different
        // endpoint.
        httpUtils.HttpPost("http://api.example/api/Companly/getCompanylist",companyListReq,CompanyListResp.class,gsonCallBack);
    }
    //获取商城明星
    public void getStarList(String p, String area, GsonCallBack<StarListResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // Page-and-area call through the two-string overload, parsed into StarListResp.
        httpUtils.HttpPost("http://api.example/api/shop/getStarList",p,area,StarListResp.class,gsonCallBack);
    }
    //获取热卖推荐
    public void getFireList(String p, String area, GsonCallBack<FireListResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // Same shape as getStarList; only the endpoint and the FireListResp target differ.
        httpUtils.HttpPost("http://api.example/api/Shop/getFireList",p,area,FireListResp.class,gsonCallBack);
    }
    //获取商城公司列表
    public void getShopCompany(CompanyListReq companyListReq, GsonCallBack<ShopCompanyResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // Takes the same CompanyListReq as getCompanyList but parses into ShopCompanyResp.
        httpUtils.HttpPost("http://api.example/api/shop/getCompanylist",companyListReq,ShopCompanyResp.class,gsonCallBack);
    }
    //获取设计师列表
    public void getDesignerList(DesignerListReq designerListReq, GsonCallBack<DesignerResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // The DesignerListReq goes out unchanged, so its filters are entirely up to the caller.
        httpUtils.HttpPost("http://api.example/api/Discase/designerList",designerListReq,DesignerResp.class,gsonCallBack);
    }

    //获取明星班组
    public void getStarTeam(String p, String area, GsonCallBack<StarTeamResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // Page-and-area request for star teams through the two-string overload.
        httpUtils.HttpPost("http://api.example/api/Worker/getStarGroup",p,area,StarTeamResp.class,gsonCallBack);
    }

    //获取明星工人
    public void getStarWorker(String p, String area, GsonCallBack<StarWorkerListResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // Same shape as getStarTeam, parsed into StarWorkerListResp.
        httpUtils.HttpPost("http://api.example/api/Worker/getStarList",p,area,StarWorkerListResp.class,gsonCallBack);
    }
    //获取工人种类
    public void getWorkType(GsonCallBack<WorkTypeResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        BaseRequest baseRequest=new BaseRequest();
        // An empty BaseRequest is sent, since the worker type list takes no input from the caller.
        httpUtils.HttpPost("http://api.example/api/Worker/getWorkerType",baseRequest,WorkTypeResp.class,gsonCallBack);
    }
    //获取工人列表
    public void getWorkerList(WorkerListReq workerListReq, GsonCallBack<WorkerListResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // A caller-built WorkerListReq selects which workers come back.
        httpUtils.HttpPost("http://api.example/api/Worker/getWorkerTypeList",workerListReq,WorkerListResp.class,gsonCallBack);
    }
    //获取信用列表
    public void getCheckCreditList(CheckCreditReq checkCreditReq, GsonCallBack<CheckCreditListResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // CheckCreditReq is shared with getCreditLIST; the two calls differ only in endpoint and
        // response class.
        httpUtils.HttpPost("http://api.example/api/Credit/getCreditList",checkCreditReq,CheckCreditListResp.class,gsonCallBack);
    }
    //信用记录
    public void getCreditLIST(CheckCreditReq checkCreditReq, GsonCallBack<CreditLISTResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // Same CheckCreditReq body as getCheckCreditList, parsed into CreditLISTResp.
        httpUtils.HttpPost("http://api.example/api/Credit/getTypeCredit",checkCreditReq,CreditLISTResp.class,gsonCallBack);
    }

    //获取我的帖子列表
    public void getMinePost(MinePostReq minePostReq, GsonCallBack<PostListResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // Parses into PostListResp, the same class as getPostList, so the user's own posts and the
        // community posts share one response type.
        httpUtils.HttpPost("http://api.example/api/Shequ/getMyPost",minePostReq,PostListResp.class,gsonCallBack);
    }
    //获取用户信息
    public void getUserInfo(String userid, GsonCallBack<UserInfoResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        UserIdReq userIdReq=new UserIdReq();
        // Only the userid is set on the new UserIdReq; any other fields it has keep their
        // defaults.
        userIdReq.setUserid(userid);
        httpUtils.HttpPost("http://api.example/api/Shequ/getuserInfoById",userIdReq,UserInfoResp.class,gsonCallBack);
    }
    //获取我的装修
    public void getRenovation(String userid, GsonCallBack<RenovationResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        UserIdReq userIdReq=new UserIdReq();
        // Builds the UserIdReq the same way as getUserInfo before posting to its own endpoint.
        userIdReq.setUserid(userid);
        httpUtils.HttpPost("http://api.example/api/Shequ/getMyhomeImg",userIdReq,RenovationResp.class,gsonCallBack);
    }
    //获取城市列表
    public void getCityList(GsonCallBack<CityListResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // Passes a null body and parses into CityListResp. getCity later posts to the same
        // endpoint with an empty BaseRequest and parses into CityResp.
        httpUtils.HttpPost("http://api.example/api/Area/getcity",null,CityListResp.class,gsonCallBack);
    }
    //图片上传
    public void upLoadImg(String imags, GsonCallBack<UploadResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // The whole imags string goes into UpLoadReq as it is, so any encoding or joining of
        // several images is done by the caller.
        UpLoadReq upLoadReq=new UpLoadReq(imags);
        httpUtils.HttpPost("http://api.example/api/Area/uplaodimg",upLoadReq,UploadResp.class,gsonCallBack);
    }
    //发布帖子
    public void releasePost(ReleasePostReq releasePostReq, GsonCallBack<NotDataResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // The ReleasePostReq is sent as built by the caller, including any image references from
        // an earlier upLoadImg call.
        httpUtils.HttpPost("http://api.example/api/Shequ/addPost",releasePostReq,NotDataResp.class,gsonCallBack);
    }
    //商城列表
    public void getShopList(TypePageReq typePageReq, GsonCallBack<ShopListResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // A TypePageReq carries both the goods type and the page for the shop list.
        httpUtils.HttpPost("http://api.example/api/Shop/typeList",typePageReq,ShopListResp.class,gsonCallBack);
    }
    //商城各种类型的服务
    public void getShopClass(String goodstype, String area, GsonCallBack<ShopClassResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // Uses the two-string overload with goodstype in the first slot, where most similar
        // methods pass a page value.
        httpUtils.HttpPost("http://api.example/api/shop/getclassification",goodstype,area,ShopClassResp.class,gsonCallBack);
    }
    //查看所有评论
    public void getAllcommet(AllCommetReq allCommetReq, GsonCallBack<AllCommetResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // AllCommetReq selects whose comments are listed.
        httpUtils.HttpPost("http://api.example/api/Shequ/getCommetAll",allCommetReq,AllCommetResp.class,gsonCallBack);
    }

    //点赞，取消赞
    public void fabulous(FabulousReq fabulousReq,String fabulousUrl, GsonCallBack<NotDataResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // The endpoint comes from fabulousUrl, so the caller chooses the direction of the toggle
        // and this method only forwards it.
        httpUtils.HttpPost(fabulousUrl,fabulousReq,NotDataResp.class,gsonCallBack);
    }
    //收藏，取消收藏
    public void collection(CollectionReq collectionReq, String collectionUrl, GsonCallBack<NotDataResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // Like fabulous, the caller picks the endpoint through collectionUrl, and the same
        // CollectionReq body serves both directions.
        httpUtils.HttpPost(collectionUrl,collectionReq,NotDataResp.class,gsonCallBack);
    }
    //添加评论
    public void addComment(CommentReq commentReq, GsonCallBack<NotDataResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // Posts to a different fixed endpoint from the comment method at the end of this class,
        // although both take a CommentReq.
        httpUtils.HttpPost("http://api.example/api/Shequ/addComment",commentReq,NotDataResp.class,gsonCallBack);
    }

    //商品订单列表
    public void getOrderList(OrderParamReq orderListReq, GsonCallBack<OrderParamResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // The parameter is typed OrderParamReq and its status or page fields decide which orders
        // come back.
        httpUtils.HttpPost("http://api.example/api/Goodsorder/orderList",orderListReq,OrderParamResp.class,gsonCallBack);
    }
    //系统新闻通知
    public void getSystemNews(PagingReq pagingReq, GsonCallBack<SystemNewsResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // PagingReq carries the paging for the system news list.
        httpUtils.HttpPost("http://api.example/api/Information/getInformationList",pagingReq,SystemNewsResp.class,gsonCallBack);
    }
    //获取设计风格
    public void getDesignStyle(GsonCallBack<DesignStyleResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // The empty BaseRequest is created inline rather than in a local variable; the effect is
        // the same as in getWorkType.
        httpUtils.HttpPost("http://api.example/api/Discase/getMarkcList",new BaseRequest(),DesignStyleResp.class,gsonCallBack);
    }
    //预约接口
    public void reserve(ReserveReq reserveReq, GsonCallBack<NotDataResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // The ReserveReq is forwarded unchanged, and the reply is parsed into NotDataResp.
        httpUtils.HttpPost("http://api.example/api/Yuyueorder/add",reserveReq,NotDataResp.class,gsonCallBack);
    }
    //获取用户信息
    public void getUserInfoDate(GetUserInfoReq getUserInfoReq, GsonCallBack<GetUserInfoResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // This is a separate endpoint from getUserInfo above: it takes a GetUserInfoReq and parses
        // into GetUserInfoResp instead of UserInfoResp.
        httpUtils.HttpPost("http://api.example/api/User/getUserInfo",getUserInfoReq,GetUserInfoResp.class,gsonCallBack);
    }
    //投诉接口
    public void ComplantLodge(ComplaintReq complaintReq,GsonCallBack<NotDataResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // The ComplaintReq goes out as built; the complaint types that may go into it are fetched
        // by getUserType.
        httpUtils.HttpPost("http://api.example/api/Complant/todoComplant",complaintReq,NotDataResp.class,gsonCallBack);
    }

    //获取所有城市
    public void getCitys(GsonCallBack<CityResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // Parses into CityResp like getCity, but posts to a different endpoint.
        httpUtils.HttpPost("http://api.example/api/Area/getAreaAll",new BaseRequest(),CityResp.class,gsonCallBack);
    }
    //预约列表
    public void getYuYueList(final User_idReq userIdReq, GsonCallBack<MakeResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // The final modifier on the parameter does not change behaviour here, because no inner
        // class captures it.
        httpUtils.HttpPost("http://api.example/api/Yuyueorder/orderList",userIdReq,MakeResp.class,gsonCallBack);
    }
    //获取投诉类型
    public void getUserType(GsonCallBack<UserTypeResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // Sends a null body, as getTenderList does, and parses into UserTypeResp.
        httpUtils.HttpPost("http://api.example/api/Complant/toComplant",null,UserTypeResp.class,gsonCallBack);
    }
    //申请验甲醛
    public void applyFormolCheck(final FormolCheckReq formolCheckReq, GsonCallBack<NotDataResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // As in getYuYueList, final on the parameter has no effect on what is sent.
        httpUtils.HttpPost("http://api.example/api/Inspect/add",formolCheckReq,NotDataResp.class,gsonCallBack);
    }
    //添加我的装修图册
    public void addRenovationImg(AddRenovationImgReq addRenovationImgReq, GsonCallBack<NotDataResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // The AddRenovationImgReq is posted as given; getRenovation reads the album back.
        httpUtils.HttpPost("http://api.example/api/Shequ/addMyHomeImg",addRenovationImgReq,NotDataResp.class,gsonCallBack);
    }
    //获取购物车列表
    public void getShoppingCartList(String userid, GsonCallBack<ShoppingCartResq> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        UserIdReq userIdReq=new UserIdReq();
        userIdReq.setUserid(userid);
        // The cart list is keyed only by the userid placed in the UserIdReq above.
        httpUtils.HttpPost("http://api.example/api/Goodscar/getGoodsCarList",userIdReq,ShoppingCartResq.class,gsonCallBack);
    }
    //修改购物车数量，添加购物车
    public void modifyShoppingCartInfo(String impl, ModifyShoppingCartInfoReq idReq, GsonCallBack<NotDataResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // impl is the endpoint URL, so the caller chooses between changing a quantity and adding
        // an item, while the ModifyShoppingCartInfoReq body shape stays the same.
        httpUtils.HttpPost(impl,idReq,NotDataResp.class,gsonCallBack);
    }
    //确认订单获取信息
    public void getConfirmOrderInfo(String userid, GsonCallBack<ConfirmOrderResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        UserIdReq userIdReq=new UserIdReq();
        userIdReq.setUserid(userid);
        // Uses the same UserIdReq construction as getShoppingCartList, but parses the reply into
        // ConfirmOrderResp.
        httpUtils.HttpPost("http://api.example/api/Goodscar/getConfirmOrderList",userIdReq,ConfirmOrderResp.class,gsonCallBack);
    }
    //添加收货地址
    public void addReceivingAddress(ReceivingAddressBean receivingAddressBean, String  impl,GsonCallBack<NotDataResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // The body is a ReceivingAddressBean rather than a Req type, and impl supplies the
        // endpoint, so the caller decides which address operation runs.
        httpUtils.HttpPost(impl,receivingAddressBean,NotDataResp.class,gsonCallBack);
    }
    //获取收货地址列表
    public void getReceivingAddress(String userid, GsonCallBack<ReceivingAddressResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        UserIdReq userIdReq=new UserIdReq();
        userIdReq.setUserid(userid);
        // Returns the full address list for the userid; getDefaultReceivingAddress reads only the
        // default one.
        httpUtils.HttpPost("http://api.example/api/Addr/getAddrList",userIdReq,ReceivingAddressResp.class,gsonCallBack);
    }
    //获取默认地址
    public void getDefaultReceivingAddress(String userid, GsonCallBack<DefaultAddressResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        UserIdReq userIdReq=new UserIdReq();
        userIdReq.setUserid(userid);
        // Same UserIdReq pattern as the other address and cart calls, parsed into
        // DefaultAddressResp.
        httpUtils.HttpPost("http://api.example/api/Addr/getState",userIdReq,DefaultAddressResp.class,gsonCallBack);
    }
    //提交订单接口
    public void submitOrder(String url, SubmitOrderReq submitOrderReq, GsonCallBack<SubmitOrderResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // The caller supplies the URL; the reply is parsed into SubmitOrderResp, the same class
        // used by assembleSubmitOrder.
        httpUtils.HttpPost(url,submitOrderReq,SubmitOrderResp.class,gsonCallBack);
    }
    //修改个人信息
    public void editUserInfo(EditUserInfoReq editUserInfoReq, GsonCallBack<NotDataResp> gsonCallBack){
        HttpUtils httpUtils=new HttpUtils(context);
        // This is the fixed-endpoint profile update. setUserAccount uses the Urls constant and a
        // different request type.
        httpUtils.HttpPost("http://api.example/api/User/setUserInfo",editUserInfoReq,NotDataResp.class,gsonCallBack);
    }
    //装修包申请
    public void addFitmentBao(AddFitmentBaoReq addFitmentBaoReq, GsonCallBack<NotDataResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // The AddFitmentBaoReq goes out as built by the caller.
        httpUtils.HttpPost("http://api.example/api/Zhuangxioubao/add",addFitmentBaoReq,NotDataResp.class,gsonCallBack);
    }
    //获取充值支付信息
    public void getPayInfo(PayReq payReq, GsonCallBack<PayResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // The PayReq is sent and the reply is parsed into PayResp. How that payment data is used
        // is left to the callback.
        httpUtils.HttpPost("http://api.example/api/Topay/todopay",payReq,PayResp.class,gsonCallBack);
    }
    //手机用户加入
    public void usJoin(UsJionReq usJionReq, GsonCallBack<NotDataResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // The UsJionReq is forwarded unchanged, and the reply is parsed into NotDataResp.
        httpUtils.HttpPost("http://api.example/api/user/enter",usJionReq,NotDataResp.class,gsonCallBack);
    }
    //获取拼团列表
    public void getAssembleList( PageReq pageReq, GsonCallBack<AssembleResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // PageReq is shared with getCouponList and getActivityList; only the endpoint and response
        // class differ.
        httpUtils.HttpPost("http://api.example/api/Groupbuying/getGroupBuyingList",pageReq,AssembleResp.class,gsonCallBack);
    }

    //获取红包抢购
    public void getCoupon(GsonCallBack<CouponResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        BaseRequest request= new BaseRequest();
        // Sends an empty BaseRequest, because this coupon fetch takes no caller input.
        httpUtils.HttpPost("http://api.example/api/Activity/conpouLimitTwo",request,CouponResp.class,gsonCallBack);
    }
    //获取优惠券列表
    public void getCouponList( PageReq pageReq, GsonCallBack<CouponListResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // A PageReq pages through the coupon list.
        httpUtils.HttpPost("http://api.example/api/Activity/conpouList",pageReq,CouponListResp.class,gsonCallBack);
    }
    //领取优惠券
    public void receiveCoupon( ReceiveCouponReq receiveCouponReq, GsonCallBack<NotDataResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // The ReceiveCouponReq must identify the coupon chosen from getCoupon or getCouponList
        // results.
        httpUtils.HttpPost("http://api.example/api/Activity/getcoupon",receiveCouponReq,NotDataResp.class,gsonCallBack);
    }
    //获取优惠活动列表
    public void getDiscountActivity(String p, String area, GsonCallBack<DiscountActivityResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // Page-and-area call through the two-string overload, parsed into DiscountActivityResp.
        httpUtils.HttpPost("http://api.example/api/Activity/activityOne",p,area,DiscountActivityResp.class,gsonCallBack);
    }
    //免费美化
    public void freeDesign( FreeDesignReq freeDesignReq, GsonCallBack<NotDataResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // The FreeDesignReq is posted as built, and the reply is parsed into NotDataResp.
        httpUtils.HttpPost("http://api.example/api/Mianfei/zxyusuan",freeDesignReq,NotDataResp.class,gsonCallBack);
    }
    //获取装修风格
    public void mitoStyle(GsonCallBack<MitoStyleResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // Sends a null body and parses into MitoStyleResp, which is separate from the
        // DesignStyleResp returned by getDesignStyle.
        httpUtils.HttpPost("http://api.example/api/Mito/stely",null,MitoStyleResp.class,gsonCallBack);
    }
    //立即购买
    public void purchase(PurchaseReq purchaseReq,GsonCallBack<ConfirmOrderResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // Parses into ConfirmOrderResp, the same class as getConfirmOrderInfo, so both purchase
        // paths can go through the same confirm-order handling.
        httpUtils.HttpPost("http://api.example/api/shop/setOrder",purchaseReq,ConfirmOrderResp.class,gsonCallBack);
    }
    //拼团
    public void addAssemble(AssemblePersonnelReq assemblePersonnelReq,GsonCallBack<NotDataResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // AssemblePersonnelReq is reused by the join, member-list and group-info calls that
        // follow.
        httpUtils.HttpPost("http://api.example/api/Groupbuying/add",assemblePersonnelReq,NotDataResp.class,gsonCallBack);

    }

    //团购成员
    public void getAssemblePersonnel(AssemblePersonnelReq assemblePersonnelReq, GsonCallBack<AssemblepersonnelResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // Same AssemblePersonnelReq as addAssemble, but the reply is parsed into
        // AssemblepersonnelResp.
        httpUtils.HttpPost("http://api.example/api/Groupbuying/getuserList",assemblePersonnelReq,AssemblepersonnelResp.class,gsonCallBack);

    }
    //拼团信息
    public void getAssembleGoodsInfo(AssemblePersonnelReq assemblePersonnelReq, GsonCallBack<AssembleGoodsInfoResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // The third use of AssemblePersonnelReq, here parsed into AssembleGoodsInfoResp.
        httpUtils.HttpPost("http://api.example/api/Groupbuying/confirmGroupBuy",assemblePersonnelReq,AssembleGoodsInfoResp.class,gsonCallBack);

    }
    //拼团提交订单
    public void assembleSubmitOrder(AssembleSubmitOrderReq assembleSubmitOrderReq, GsonCallBack<SubmitOrderResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // Parses into SubmitOrderResp like submitOrder, but the endpoint is fixed here rather than
        // supplied by the caller.
        httpUtils.HttpPost("http://api.example/api/Groupbuying/groupBuyingAddOrder",assembleSubmitOrderReq,SubmitOrderResp.class,gsonCallBack);

    }
    //获取预约商品分类
    public void projectType(GsonCallBack<CommunityTypeResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // Sends a null body and reuses CommunityTypeResp for the reservation category list.
        httpUtils.HttpPost("http://api.example/api/Yuyueorder/gettype",null,CommunityTypeResp.class,gsonCallBack);
    }
    //提现
    public void caseWithDrawal(CaseWithdrawalReq caseWithdrawalReq, GsonCallBack<NotDataResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // The CaseWithdrawalReq is forwarded as built, and the reply is parsed into NotDataResp.
        httpUtils.HttpPost("http://api.example/api/Redcart/getmoney",caseWithdrawalReq,NotDataResp.class,gsonCallBack);
    }
    //入驻信息
    public void ruZhuMsg(UserIdReq req, GsonCallBack<RuZhuMsgResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // Takes a caller-built UserIdReq, as getMoneyNum does, and parses into RuZhuMsgResp.
        httpUtils.HttpPost("http://api.example/api/Information/getuserinfoList",req,RuZhuMsgResp.class,gsonCallBack);
    }
    //不报名入驻
    public void noOffSele(NoOffSeleReq req,GsonCallBack<NotDataResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // The NoOffSeleReq is sent unchanged, and the reply is parsed into NotDataResp.
        httpUtils.HttpPost("http://api.example/api/Information/addtogroup",req,NotDataResp.class,gsonCallBack);
    }

    //搜索
    public void Search(SearchReq req, GsonCallBack<SearchResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // SearchReq is shared with SearchCompany; the two differ in endpoint and response class.
        httpUtils.HttpPost("http://api.example/api/Index/search",req,SearchResp.class,gsonCallBack);
    }
    //搜索公司
    public void SearchCompany(SearchReq req, GsonCallBack<SearchCompanyResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // Same SearchReq body as Search, parsed into SearchCompanyResp.
        httpUtils.HttpPost("http://api.example/api/Companly/search",req,SearchCompanyResp.class,gsonCallBack);
    }
    //获取招工
    public void getSeekWorkerInfo(String p, String area, GsonCallBack<SeekWorkerInfoResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // Page-and-area call through the two-string overload, parsed into SeekWorkerInfoResp.
        httpUtils.HttpPost("http://api.example/api/worker/getzhaogongList",p,area,SeekWorkerInfoResp.class,gsonCallBack);
    }
    //获取招工详情
    public void getSeekWorkerInfoDetails(IdReq idReq, GsonCallBack<OrderDetailsResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // The caller builds the IdReq here; getPostDetails builds one itself from a string. The
        // reply is parsed into OrderDetailsResp.
        httpUtils.HttpPost("http://api.example/api/worker/zhaogongxiangqin",idReq,OrderDetailsResp.class,gsonCallBack);
    }
    //第三方登录
    public void thirdpartyLogin(ThirdpartyLoginReq idReq, GsonCallBack<LoginResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // The ThirdpartyLoginReq, named idReq here, is posted and the reply is parsed into
        // LoginResp, as in login.
        httpUtils.HttpPost("http://api.example/api/User/dLogin",idReq,LoginResp.class,gsonCallBack);
    }
    //获取优惠活动列表
    public void getActivityList( PageReq pageReq, GsonCallBack<ActivityListResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // A PageReq pages through the activity list, which is parsed into ActivityListResp.
        httpUtils.HttpPost("http://api.example/api/Activity/activityList",pageReq,ActivityListResp.class,gsonCallBack);
    }
    //获取招标列表
    public void getZhaobiaoList(GsonCallBack<ZhaobiaoResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // Sends a null body and parses into ZhaobiaoResp, which is separate from the TenderingResp
        // returned by getTenderList.
        httpUtils.HttpPost("http://api.example/api/Companly/zhaobiaolist",null,ZhaobiaoResp.class,gsonCallBack);
    }
    //确认订单接口
    public void confirmOrder(ConfirmOrderReq confirmOrderReq, GsonCallBack<NotDataResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // The ConfirmOrderReq is forwarded as built, and the reply is parsed into NotDataResp.
        httpUtils.HttpPost("http://api.example/api/Goodsorder/confirmOrder",confirmOrderReq,NotDataResp.class,gsonCallBack);
    }
    //商品订单评论
    public void goodsOrderComment(GoodsOrderCommentReq goodsOrderCommentReq, GsonCallBack<NotDataResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // The GoodsOrderCommentReq goes out unchanged to the order-comment endpoint.
        httpUtils.HttpPost("http://api.example/api/Goodsorder/setcomment",goodsOrderCommentReq,NotDataResp.class,gsonCallBack);

    }
    //获取商品订单信息
    public void goodsInfo(GoodsInfoReq goodsInfoReq, GsonCallBack<GoodsInfoResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // The GoodsInfoReq selects the order whose details come back as GoodsInfoResp.
        httpUtils.HttpPost("http://api.example/api/Goodsorder/getOrderInfo",goodsInfoReq,GoodsInfoResp.class,gsonCallBack);

    }
    //删除订单
    public void deleOrder(OrderIdReq orderIdReq, GsonCallBack<NotDataResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // The OrderIdReq names the order, and the reply is parsed into NotDataResp.
        httpUtils.HttpPost("http://api.example/api/Goodsorder/toDoDelOrder",orderIdReq,NotDataResp.class,gsonCallBack);
    }
    //接单大厅
    public void myReceipyList(MyReceipyReq orderIdReq, GsonCallBack<MyReceipyResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // The parameter is a MyReceipyReq even though it is named orderIdReq; it is forwarded
        // unchanged.
        httpUtils.HttpPost("http://api.example/api/Yuyueorder/myjiedanList",orderIdReq,MyReceipyResp.class,gsonCallBack);
    }

    //接单信息列表
    public void receipyInfo(ReceipyInfoReq receipyInfoReq, GsonCallBack<ReceipyInfoResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // The ReceipyInfoReq picks the order whose details come back as ReceipyInfoResp.
        httpUtils.HttpPost("http://api.example/api/Yuyueorder/orderInfo",receipyInfoReq,ReceipyInfoResp.class,gsonCallBack);
    }

    //接单
    public void orderTaking(OrderTakingReq orderTakingReq, GsonCallBack<NotDataResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // Posts an OrderTakingReq to one fixed endpoint; jiedan below posts an IdReq to a
        // different one.
        httpUtils.HttpPost("http://api.example/api/Area/jiedan",orderTakingReq,NotDataResp.class,gsonCallBack);
    }
    //预约选择公司
    public void yuYueSeleCompany(YuyueSeleCompanyReq orderTakingReq, GsonCallBack<NotDataResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // The YuyueSeleCompanyReq, named orderTakingReq here, is sent as built.
        httpUtils.HttpPost("http://api.example/api/Yuyueorder/selectCompany",orderTakingReq,NotDataResp.class,gsonCallBack);
    }
    //获取区域
    public void getCity( GsonCallBack<CityResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // Posts to the same endpoint as getCityList, but sends an empty BaseRequest instead of
        // null and parses into CityResp instead of CityListResp.
        httpUtils.HttpPost("http://api.example/api/Area/getcity",new BaseRequest(),CityResp.class,gsonCallBack);
    }
    //获取区域视频
    public void getVideo( VideoReq videoReq, GsonCallBack<VideoResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // The VideoReq carries the area whose video is requested.
        httpUtils.HttpPost("http://api.example/api/Broadcast/getOneByarea",videoReq,VideoResp.class,gsonCallBack);
    }
    //添加视频分享数量
    public void updateShareNumber( UpdateShareNumberReq shareNumberReq, GsonCallBack<NotDataResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // The UpdateShareNumberReq is posted as given, and the reply is parsed into NotDataResp.
        httpUtils.HttpPost("http://api.example/api/Share/addShareNum",shareNumberReq,NotDataResp.class,gsonCallBack);
    }
    //发布社区视频
    public void releaseCommunityVideo( ReleaseCommunityVideoReq communityVideoReq, GsonCallBack<NotDataResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // The ReleaseCommunityVideoReq is forwarded unchanged to its own endpoint.
        httpUtils.HttpPost("http://api.example/api/Agentvodie/addvoie",communityVideoReq,NotDataResp.class,gsonCallBack);
    }
    //发布工人视频
    public void releaseWorkerVideo( ReleaseWorkerVideoReq workerVideoReq, GsonCallBack<NotDataResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // Like releaseCommunityVideo, but it sends a ReleaseWorkerVideoReq to a separate endpoint.
        httpUtils.HttpPost("http://api.example/api/worker/upvodie",workerVideoReq,NotDataResp.class,gsonCallBack);
    }
    //绑定手机号
    public void binDingPhone(BinDingPhoneReq phoneReq, GsonCallBack<LoginResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // Parses into LoginResp, so the reply can be handled the same way as a login result.
        httpUtils.HttpPost("http://api.example/api/User/bindPhone",phoneReq,LoginResp.class,gsonCallBack);
    }

    //接单
    public void jiedan(IdReq req, GsonCallBack<NotDataResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // Sends an IdReq to a fixed endpoint, separate from the one orderTaking uses.
        httpUtils.HttpPost("http://api.example/api/Yuyueorder/jiedan",req,NotDataResp.class,gsonCallBack);
    }

    //视频页面浏览量
    public void videoPageView(String id){
        HttpUtils httpUtils = new HttpUtils(context);
        // The id string is wrapped in an IdReq, as getPostDetails does.
        IdReq req=new IdReq(id);
        // Null is passed for both the response class and the callback. The method returns nothing
        // and takes no callback, so the caller gets no result back from it.
        httpUtils.HttpPost("http://api.example/api/Agentvodie/liuLanLiang",req,null,null);

    }
    //删除我的帖子
    public void deletePost(Map m, String url, GsonCallBack<NotDataResp> gsonCallBack){
        // Uses HttpPostMap, so the raw Map m is sent as given with no typed request object. The
        // caller supplies both the Map entries and the url.
        HttpUtils httpUtils = new HttpUtils(context);
        httpUtils.HttpPostMap(url,m,NotDataResp.class,gsonCallBack);
    }
    //添加评论
    public void comment(CommentReq commentReq, GsonCallBack<NotDataResp> gsonCallBack){
        HttpUtils httpUtils = new HttpUtils(context);
        // Takes the same CommentReq type as addComment but posts to a different fixed endpoint.
        httpUtils.HttpPost("http://api.example/api/Shequ/addComments",commentReq,NotDataResp.class,gsonCallBack);

    }

}
