/*
 * Spring MVC controller for merchant members. It serves paged listings, registration with and
 * without review, review decisions, state changes, profile edits and bulk imports of member
 * records. Each request is turned into a parameter map or a JSON-bound bean, checked here, and
 * passed to remote services for users, shops (ScShopde), sites (CmsTginfo), site menus, goods and
 * regions; results come back as HtmlJsonReBean or SupQueryResult. The registration paths run in a
 * fixed order: open the user, then create a shop or a site, then a home menu on that site, each
 * step keyed on the userinfo code returned by the step before. The only shared state is the set of
 * injected services; tenant, channel and parent codes are read afresh from the request or the
 * caller's session on each call.
 */
package cn.com.qj.bff.controller.um;

import cn.com.qj.bff.common.bean.DisChannel;
import cn.com.qj.bff.common.enumc.MemQua;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.bs.BsAreaReDomain;
import cn.com.qj.bff.domain.bs.BsProvinceReDomain;
import cn.com.qj.bff.domain.cms.CmsTginfoDomain;
import cn.com.qj.bff.domain.cms.CmsTginfoMenuDomain;
import cn.com.qj.bff.domain.cms.CmsTginfoMenuReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.sc.ScShopdeDomain;
import cn.com.qj.bff.domain.sc.ScShopdeReDomain;
import cn.com.qj.bff.domain.tm.TmProappEnvReDomain;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoapplyDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.bs.BsAreaService;
import cn.com.qj.bff.service.bs.BsProvinceService;
import cn.com.qj.bff.service.cms.CmsTginfoMenuService;
import cn.com.qj.bff.service.cms.CmsTginfoService;
import cn.com.qj.bff.service.pte.PteDpriceConfService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.sc.ScShopdeService;
import cn.com.qj.bff.service.tm.TmProappService;
import cn.com.qj.bff.service.um.UmCollectService;
import cn.com.qj.bff.service.um.UmUserinfoQuaService;
import cn.com.qj.bff.service.um.UmUserinfoapplyService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.wa.WaWaiteruserService;
import cn.com.qj.bff.util.Constant;
import cn.com.qj.bff.util.OperationalDataUtil;
import cn.com.qj.bff.util.PasswordUtils;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MD5Util;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Mapped under /web/um/userMerchant and built on UserComCon, whose helpers supply request parsing,
 * session and tenant data, and the shared save and check routines used below: assemMapParam,
 * getUserSession, getTenantCode, getChannelCode, saveUserStoreCommon, saveUserinfoapplyCom,
 * checkAndCodeVerification and check.
 */
@Controller
@RequestMapping(value = "/web/um/userMerchant", name = "商家会员")
public class UserMerchantCon extends UserComCon{
    /**
     * Prefix for log keys; each method appends its own name, for example
     * um.userMerchant.con.saveUserMerchant.
     */
    private static String CODE = "um.userMerchant.con";
	/**
	 * Injected service facades; together with CODE they are the only fields, and none of them
	 * holds per-request data.
	 */
	@Autowired
	private UserService userService;
	@Autowired
	private ScShopdeService scShopdeService;
	@Autowired
	private CmsTginfoService cmsTginfoService;
	@Autowired
	private CmsTginfoMenuService cmsTginfoMenuService;
	@Autowired
	private TmProappService tmProappService;
	@Autowired
	BsProvinceService bsProvinceService;
	@Autowired
	BsAreaService bsAreaService;
	@Autowired
	WaWaiteruserService waWaiteruserService;
	@Autowired
	private RsResourceGoodsService rsResourceGoodsService;
	@Autowired
	private PteDpriceConfService pteDpriceConfService;
	@Autowired
	private UmUserinfoQuaService umUserinfoQuaService;
	@Autowired
	private UmCollectService umCollectService;
	@Autowired
	private UmUserinfoapplyService userinfoApplyService;

	@Override
	protected String getContext() {
		// Context name this controller reports to UserComCon.
		return "userMerchant";
	}
	/**
	 * 精确查询商家会员分页列表
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryUserMerchant.json", name = "精确查询商家会员分页列表")
	@ResponseBody
	public SupQueryResult<UmUserinfoReDomainBean> queryUserMerchant(HttpServletRequest request) {
		// Exact, ordered search. Request parameters become the filter map, the merchant quality
		// code overwrites any quality the client sent, and order=true with fuzzy=false is added
		// before the paged query.
		Map<String, Object> param = assemMapParam(request);
		param.put("userinfoQuality", MemQua.MERCHANT.getCode());
		if(null != param) {
			param.put("order", true);
			param.put("fuzzy", false);
		}
		return userService.queryUserinfoPage(param);
	}

	/**
	 * 更新商家会员状态
	 * @param userinfoId
	 * @return
	 */
	@RequestMapping(value = "updateUserMerchantState.json", name = "更新商家会员状态")
	@ResponseBody
	public HtmlJsonReBean updateUserMerchantState(String userinfoId){
		// A blank id is rejected before Integer.valueOf runs; a non-blank but non-numeric id still
		// throws NumberFormatException on the next line, before anything is changed.
		if(StringUtils.isBlank(userinfoId)){
            logger.error(CODE + ".updateUserMerchantState","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UmUserinfoReDomainBean userinfo = userService.getUserinfo(Integer.valueOf(userinfoId));
		// A member with no quality string cannot be classified, so nothing is changed and an error
		// bean is returned.
		if(StringUtils.isBlank(userinfo.getUserinfoQuality())){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户资质异常");
		}
		//商家资质
		if(userinfo.getUserinfoQuality().contains(BaseInterUtil.QUA_MERCHANT)) {
			// contains is a substring test, so a quality string that holds the merchant code among
			// other text still takes this branch. Only this branch touches shops and collect
			// records; other members go straight to the state update.
			Map<String,Object> map = new HashMap<>();
			map.put("tenantCode",userinfo.getTenantCode());
			map.put("memberCode",userinfo.getUserinfoCode());
			// Shops are found by tenant and memberCode, where memberCode is the member's userinfo
			// code, the key that saveUserMerchant stores on the shop.
			SupQueryResult<ScShopdeReDomain> scShopdeReDomainSupQueryResult = scShopdeService.queryShopdePage(map);
			if (ListUtil.isNotEmpty(scShopdeReDomainSupQueryResult.getList())){
				for (ScShopdeReDomain scShopdeReDomain : scShopdeReDomainSupQueryResult.getList()) {
					// Each shop is sent state 0 together with its current dataState, and the
					// collect records under the shop's member code get COLLECT_DATA_STATE_0 in the
					// same pass.
					scShopdeService.updateShopdeState(scShopdeReDomain.getShopdeId(), 0, scShopdeReDomain.getDataState());
					Map<String, Object> mapC = new HashMap<>();
					mapC.put("tenantCode", scShopdeReDomain.getTenantCode());
					mapC.put("collectOpcode", scShopdeReDomain.getMemberCode());
					mapC.put("dataState", umConstants.COLLECT_DATA_STATE_0);
					// collectOpcode is the shop's memberCode, so a member with several shops has
					// its collect records updated once per shop.
					umCollectService.updateCollectDataStateByOpCode(mapC);
				}
			}
		}
		// The member record is updated last, with 0 and -1. The shop and collect calls above have
		// already been sent by the time this runs.
		return userService.updateUserinfoState(Integer.valueOf(userinfoId), 0, -1, null);
	}

	/**
	 * 停用商家会员
	 * @param request
	 * @param userinfoId
	 * @return
	 */
	@RequestMapping(value = "stoppedUserMerchant.json", name = "停用商家会员")
	@ResponseBody
	public HtmlJsonReBean stoppedUserMerchant(HttpServletRequest request, String userinfoId){
		// Counterpart of updateUserMerchantState with other values: shops get -1, collect records
		// get COLLECT_DATA_STATE_3, the member gets -1 with 0, and the member's goods are then
		// stopped.
		if(StringUtils.isBlank(userinfoId)){
            logger.error(CODE + ".stoppedUserMerchant","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UmUserinfoReDomainBean userinfo = userService.getUserinfo(Integer.valueOf(userinfoId));
		if(StringUtils.isBlank(userinfo.getUserinfoQuality())){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户资质异常");
		}
		// Same substring test on the quality as in updateUserMerchantState; members without the
		// merchant code skip the shop and collect updates but still reach the member and goods
		// calls below.
		if(userinfo.getUserinfoQuality().contains(BaseInterUtil.QUA_MERCHANT)) {
			Map<String, Object> map = new HashMap<>();
			map.put("tenantCode", userinfo.getTenantCode());
			map.put("memberCode", userinfo.getUserinfoCode());
			SupQueryResult<ScShopdeReDomain> scShopdeReDomainSupQueryResult = scShopdeService.queryShopdePage(map);
			if (ListUtil.isNotEmpty(scShopdeReDomainSupQueryResult.getList())) {
				for (ScShopdeReDomain scShopdeReDomain : scShopdeReDomainSupQueryResult.getList()) {
					scShopdeService.updateShopdeState(scShopdeReDomain.getShopdeId(),
							-1, scShopdeReDomain.getDataState());
					Map<String, Object> mapC = new HashMap<>();
					mapC.put("tenantCode", scShopdeReDomain.getTenantCode());
					mapC.put("collectOpcode", scShopdeReDomain.getMemberCode());
					mapC.put("dataState", umConstants.COLLECT_DATA_STATE_3);
					logger.error(CODE + ".stoppedUserMerchant.json =====", mapC);
					umCollectService.updateCollectDataStateByOpCode(mapC);
				}
			}
		}
		// The member update runs before the goods call, and the goods call runs whatever this
		// returns. Goods are chosen by the member's userinfo code and tenant, with the channel
		// picked for the QUA_BUS type from the request. The member update result is what the
		// client receives.
		HtmlJsonReBean htmlJsonReBean = userService.updateUserinfoState(Integer.valueOf(userinfoId), -1, 0, null);

		//商家下商品也同时停用
		rsResourceGoodsService.sendStopShopAndSoldOutGoods(userinfo.getUserinfoCode(),userinfo.getTenantCode(),BaseInterUtil.getChannelCodeByType(request,BaseInterUtil.QUA_BUS));
		return htmlJsonReBean;
	}
	
    /**
     * Registration that needs review. The JSON member gets exactly one apply record of type 0 for
     * the merchant quality, stamped with the request's channel code and name, and
     * saveUserStoreCommon does the rest with the merchant quality code.
     */
    @RequestMapping(value = "saveUserMerchantByQuality.json", name = "注册（需要审核）商家会员")
	@ResponseBody
	public HtmlJsonReBean saveUserMerchantByQuality(HttpServletRequest request, String userinfoJosn) {
        if (StringUtils.isBlank(userinfoJosn)) {
            logger.error(CODE + ".saveUserMerchantByQuality", "userinfoJosn is null");
            return new HtmlJsonReBean("error", "参数为空");
        }
        UmUserDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserDomainBean.class);
        // 要加入审核信息
        UmUserinfoapplyDomain umUserinfoapplyDomain = new UmUserinfoapplyDomain();
        // Type 0 with the merchant quality code and name forms the apply record that travels with
        // the new member; saveUserMerchantAndVerification and saveUserMerchantYzf build the same
        // kind of record.
        umUserinfoapplyDomain.setUserinfoapplyType(0);
        umUserinfoapplyDomain.setQualityCode(MemQua.MERCHANT.getCode());
        umUserinfoapplyDomain.setQualityName(MemQua.MERCHANT.getName());
        String channelCode = BaseInterUtil.getChannelCode(request);
        String tenantCode = getTenantCode(request);
        umUserinfoapplyDomain.setUserinfoChannelcode(channelCode);
        // The channel name is looked up from the channel code within the request's tenant;
        // saveUserMerchant and saveUserMerchantYzf repeat this lookup for the member itself.
        umUserinfoapplyDomain.setUserinfoChannelname(BaseInterUtil.getChannelName(channelCode, tenantCode));
        List<UmUserinfoapplyDomain> umUserinfoapplyDomainList = new ArrayList<UmUserinfoapplyDomain>();
        umUserinfoapplyDomainList.add(umUserinfoapplyDomain);
        umUserDomainBean.setUmUserinfoapplyDomainList(umUserinfoapplyDomainList);
		return saveUserStoreCommon(request, umUserDomainBean, MemQua.MERCHANT.getCode(), false);
	}

	/**
	 * 修改商家申请资质
	 * @param paramStr 审核对象数据
	 * @return
	 */
	@RequestMapping(value = "saveMerchantUserinfoapply.json", name = "修改商家申请资质")
	@ResponseBody
	public HtmlJsonReBean saveMerchantUserinfoapply(HttpServletRequest request, String paramStr) {
		// Only a null paramStr is caught here; an empty string goes on to the binder, and the
		// bound record must then carry a non-blank userinfoCode to continue.
		if(null == paramStr){
            logger.error(CODE + ".saveDealerUserinfoapply","paramStr is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// A payload that binds to null or lacks userinfoCode is refused with the same null message
		// as a missing payload.
		UmUserinfoapplyDomain umUserinfoapplyDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, UmUserinfoapplyDomain.class);
		if(null == umUserinfoapplyDomain || StringUtils.isBlank(umUserinfoapplyDomain.getUserinfoCode())){
            logger.error(CODE + ".saveDealerUserinfoapply","param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		String channelCode = BaseInterUtil.getChannelCode(request);
		String tenantCode = getTenantCode(request);
		umUserinfoapplyDomain.setUserinfoChannelcode(channelCode);
		umUserinfoapplyDomain.setUserinfoChannelname(BaseInterUtil.getChannelName(channelCode, tenantCode));
		// The channel fields were overwritten from the request just above, so any channel sent in
		// the JSON is replaced before saveUserinfoapplyCom handles the record for the merchant
		// quality.
		return saveUserinfoapplyCom(request, umUserinfoapplyDomain, MemQua.MERCHANT.getCode(), true);
	}
	
	/**
	 * 注册商家会员（加验证，需要审核）
	 * @param userinfoJosn
	 * @param code
	 * @return
	 */
    @RequestMapping(value = "saveUserMerchantAndVerification.json", name = "注册商家会员（加验证，需要审核）")
	@ResponseBody
	public HtmlJsonReBean saveUserMerchantAndVerification(HttpServletRequest request, String userinfoJosn, String code) {
        // Both the member JSON and the verification code are required. The apply record built
        // below matches the one in saveUserMerchantByQuality, and checkAndCodeVerification
        // receives the code with the member and the merchant quality code.
        if (StringUtils.isBlank(userinfoJosn) || StringUtils.isBlank(code)) {
            logger.error(CODE + ".saveUserMerchantByQuality", "userinfoJosn is null");
            return new HtmlJsonReBean("error", "参数为空");
        }
        UmUserDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserDomainBean.class);
        // 要加入审核信息
        UmUserinfoapplyDomain umUserinfoapplyDomain = new UmUserinfoapplyDomain();
        umUserinfoapplyDomain.setUserinfoapplyType(0);
        umUserinfoapplyDomain.setQualityCode(MemQua.MERCHANT.getCode());
        umUserinfoapplyDomain.setQualityName(MemQua.MERCHANT.getName());
        String channelCode = BaseInterUtil.getChannelCode(request);
        String tenantCode = getTenantCode(request);
        umUserinfoapplyDomain.setUserinfoChannelcode(channelCode);
        umUserinfoapplyDomain.setUserinfoChannelname(BaseInterUtil.getChannelName(channelCode, tenantCode));
        List<UmUserinfoapplyDomain> umUserinfoapplyDomainList = new ArrayList<UmUserinfoapplyDomain>();
        umUserinfoapplyDomainList.add(umUserinfoapplyDomain);
        umUserDomainBean.setUmUserinfoapplyDomainList(umUserinfoapplyDomainList);
		return checkAndCodeVerification(request, umUserDomainBean, code, MemQua.MERCHANT.getCode());
	}
	
	/**
	 * 增加商家会员
	 * @param request
	 * @param params
	 * @param shopdeName
	 * @return
	 */
	@RequestMapping(value = "saveUserMerchant.json", name = "增加商家会员")
	@ResponseBody
	public HtmlJsonReBean saveUserMerchant(HttpServletRequest request, String params, String shopdeName){
		// The member JSON and the shop name are both required, because a shop is created right
		// after the member and takes this name.
		if(StringUtils.isBlank(params)||StringUtils.isBlank(shopdeName)){
            logger.error(CODE + ".saveUserMerchant","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UmUserDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(params, UmUserDomainBean.class);
		String tenantCode = getTenantCode(request);
		Map<String,Object> param = new HashMap<String,Object>();
		param.put("tenantCode", tenantCode);
		param.put("userinfoCompname", umUserDomainBean.getUserinfoCompname());
		// First uniqueness check: any member in the tenant with the same company name blocks
		// registration, whatever its quality.
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoResult = userService.queryUserinfoPage(param);
		if(null != umUserinfoResult && ListUtil.isNotEmpty(umUserinfoResult.getList())){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商家名称已存在");
		}
		// The same map is reused, so the second query filters on tenant, corporation and coid
		// together; the company name is removed first so it is not part of that filter.
		param.remove("userinfoCompname");
		param.put("userinfoCorp", umUserDomainBean.getUserinfoCorp());
		param.put("userinfoCoid", umUserDomainBean.getUserinfoCoid());
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoResult1 = userService.queryUserinfoPage(param);
		if(null != umUserinfoResult1 && ListUtil.isNotEmpty(umUserinfoResult1.getList())){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "您已注册过");
		}
		// Server-side values overwrite the JSON: merchant quality, user type 0, the request's
		// tenant, and the parent code and name taken from the caller's session.
		umUserDomainBean.setUserinfoQuality(MemQua.MERCHANT.getCode());
		umUserDomainBean.setUserType(0);
		umUserDomainBean.setTenantCode(tenantCode);
		UserSession userSession = getUserSession(request);
		umUserDomainBean.setUserinfoParentCode(userSession.getUserPcode());
		umUserDomainBean.setUserinfoParentName(userSession.getUserName());
		umUserDomainBean.setUserinfoChannelcode(BaseInterUtil.getChannelCode(request));
		String channelCode = BaseInterUtil.getChannelCode(request);
		umUserDomainBean.setUserinfoChannelcode(channelCode);
		umUserDomainBean.setUserinfoChannelname(BaseInterUtil.getChannelName(channelCode, tenantCode));
		// sendOpenUserinfo returns the new member's userinfo code in dataObj. The shop, sites and
		// menus below are keyed on that code, and a missing dataObj ends the request with a
		// generic error.
		HtmlJsonReBean htmlJsonReBean = userService.sendOpenUserinfo(umUserDomainBean);
		if(null != htmlJsonReBean && null != htmlJsonReBean.getDataObj()) {
			// 存放商家的userInfo
			String userinfoCode = htmlJsonReBean.getDataObj().toString();
			//商户保存
			ScShopdeDomain scShopdeDomain =  new ScShopdeDomain();
			// The shop is linked to the member through memberCode, and its company and exchange
			// URLs are also set to the userinfo code string.
			scShopdeDomain.setShopdeName(shopdeName);
			scShopdeDomain.setMemberName(umUserDomainBean.getUserinfoCompname());
			scShopdeDomain.setMemberCode(String.valueOf(htmlJsonReBean.getDataObj()));
			// 经营方式
			scShopdeDomain.setMschannelCode(umUserDomainBean.getUserinfoDischannelcode());
			scShopdeDomain.setMschannelName(umUserDomainBean.getUserinfoDischannelname());
			scShopdeDomain.setShopdeCompanyurl(String.valueOf(htmlJsonReBean.getDataObj()));
			scShopdeDomain.setShopdeExchangeurl(String.valueOf(htmlJsonReBean.getDataObj()));
			scShopdeDomain.setTenantCode(getTenantCode(request));
			// 获取channel
			scShopdeDomain.setChannelCode(channelCode);
			scShopdeDomain.setChannelName(BaseInterUtil.getChannelName(channelCode,tenantCode));

			// A null result, or any sysRecode other than success, ends the request here, before
			// any site is created.
			HtmlJsonReBean shopde = scShopdeService.saveShopde(scShopdeDomain);
			if(null == shopde) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"添加公司失败");
			} else if(!shopde.getSysRecode().equals("success")) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"添加公司失败");
			}

			// Sites are made in two passes. First one site for each env the client submitted, then
			// saveMerchantDefaultTgInfo adds one for each default env whose id was not submitted,
			// so the default pass never repeats a submitted env.
			List<TmProappEnvReDomain> proappEnvList = umUserDomainBean.getTmProappEnvList();
			if (null != proappEnvList && proappEnvList.size() > 0) {
				saveMerchantAndTginfo(request, tenantCode, proappEnvList, umUserDomainBean, userinfoCode);
			}
			saveMerchantDefaultTgInfo(request,proappEnvList,umUserDomainBean,userinfoCode);
			// The shop save result is returned; the outcome of the site and menu steps does not
			// change the response.
			return shopde;
		}

		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
	}

	/**
	 * 增加商家会员 yzf
	 * @param request
	 * @param params
	 * @param shopdeName
	 * @return
	 */
	@RequestMapping(value = "saveUserMerchantYzf.json", name = "增加商家会员")
	@ResponseBody
	public HtmlJsonReBean saveUserMerchantYzf(HttpServletRequest request, String params, String shopdeName){
		if(StringUtils.isBlank(params)||StringUtils.isBlank(shopdeName)){
			logger.error(CODE + ".saveUserMerchant","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Unlike saveUserMerchant, a session is required up front, because its parent code and
		// name are copied onto the member below.
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".userSession is null ", JsonUtil.buildNormalBinder().toJson(userSession));
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
		}
		UmUserDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(params, UmUserDomainBean.class);
		// 密码解密
		try {
			// The password arrives Base64-encoded and AES-CBC encrypted. It is decoded, decrypted
			// with the fixed key bytes and OperationalDataUtil.AES_IV, and written back as plain
			// text before any checks. A missing or malformed value throws and is reported as a
			// decryption failure.
			umUserDomainBean.setUserPwsswd(new String(OperationalDataUtil.decryptCBC(Base64.getDecoder().decode(umUserDomainBean.
					getUserPwsswd()),"AES_KEY_PLACEHOLDER".getBytes(),OperationalDataUtil.AES_IV.getBytes())));
		} catch (Exception e) {
			logger.error(CODE + ".saveUserMerchantYzf.passwd decryptCBC", e.getMessage(), e);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "密码解密失败");
		}

		// The pattern needs at least one upper-case letter, one lower-case letter and one digit,
		// allows only letters and digits, and 8 to 18 characters in all. Example: Abcdefg1 passes,
		// abcdefg1 fails for lack of an upper-case letter, and Abcdef1! fails on the symbol.
		if (Objects.nonNull(umUserDomainBean) && StringUtils.isNotBlank(umUserDomainBean.getUserPwsswd()) &&
				!umUserDomainBean.getUserPwsswd().matches("^(?=.*[A-Z])(?=.*[a-z])(?=.*\\d)[A-Za-z\\d]{8,18}$")) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请输入8-18位的 "
					+ "包含如下至少两种字符的组合: 1.至少一个小写字母 2.至少一个大写字母 3.至少一个数字");
		}

		// 获取用户和密码，符合密码校验规则
		Map<String, Integer> verificationMap = new HashMap<>();
		// The phone, when present, goes to the strength check with the value 3. A true result from
		// checkPasswordStrength means the password is rejected with PasswordUtils.ERROR_MSG.
		if (StringUtils.isNotBlank(umUserDomainBean.getUserPhone())) {
			verificationMap.put(umUserDomainBean.getUserPhone(), 3);
		}
		String password = umUserDomainBean.getUserPwsswd();
		if (PasswordUtils.checkPasswordStrength(password, verificationMap)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, PasswordUtils.ERROR_MSG);
		}

		String tenantCode = getTenantCode(request);
		Map<String,Object> param = new HashMap<String,Object>();
		param.put("tenantCode", tenantCode);
		param.put("userinfoCompname", umUserDomainBean.getUserinfoCompname());
		// Only the company name is checked for duplicates on this path; the corporation and coid
		// query made by saveUserMerchant does not run here.
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoResult = userService.queryUserinfoPage(param);
		if(null != umUserinfoResult && ListUtil.isNotEmpty(umUserinfoResult.getList())){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商家名称已存在");
		}

		// Everything from here to the menu creation sits in one try, so any runtime failure,
		// including one from the remote calls, becomes the generic add-failed response.
		try {
			umUserDomainBean.setUserinfoQuality(MemQua.MERCHANT.getCode());
			umUserDomainBean.setUserType(0);
			umUserDomainBean.setTenantCode(tenantCode);
			umUserDomainBean.setUserinfoParentCode(userSession.getUserPcode());
			umUserDomainBean.setUserinfoParentName(userSession.getUserName());
			String channelCode = BaseInterUtil.getChannelCode(request);
			umUserDomainBean.setUserinfoChannelcode(channelCode);
			umUserDomainBean.setUserinfoChannelname(BaseInterUtil.getChannelName(channelCode, tenantCode));
			// 证件字段转存
			umUserDomainBean.setUserQq(umUserDomainBean.getUserinfoCert1No());
			// This line and the userQq copy above must run before cert1No and cert2No are
			// overwritten: their first values move to userQq and userImgurl, then cert1No gets the
			// fixed value 8 and cert2No takes certNo. Reordering these lines would lose the
			// submitted values.
			umUserDomainBean.setUserImgurl(umUserDomainBean.getUserinfoCert2No());
			umUserDomainBean.setUserinfoCert1No("8");
			umUserDomainBean.setUserinfoCert2No(umUserDomainBean.getUserinfoCertNo());
			umUserDomainBean.setUserinfoTel(umUserDomainBean.getUserinfoConPhone());
			// 审核信息
			UmUserinfoapplyDomain umUserinfoapplyDomain = new UmUserinfoapplyDomain();
			// This apply record also carries the member's phone, unlike the one in
			// saveUserMerchantByQuality, and gets no channel fields.
			umUserinfoapplyDomain.setUserinfoapplyType(0);
			umUserinfoapplyDomain.setQualityCode(MemQua.MERCHANT.getCode());
			umUserinfoapplyDomain.setQualityName(MemQua.MERCHANT.getName());
			umUserinfoapplyDomain.setUserinfoPhone(umUserDomainBean.getUserPhone());
			List<UmUserinfoapplyDomain> umUserinfoapplyDomainList = new ArrayList<UmUserinfoapplyDomain>();
			umUserinfoapplyDomainList.add(umUserinfoapplyDomain);
			umUserDomainBean.setUmUserinfoapplyDomainList(umUserinfoapplyDomainList);

			HtmlJsonReBean htmlJsonReBean = userService.sendOpenUserinfo(umUserDomainBean);
			if (null == htmlJsonReBean || null == htmlJsonReBean.getDataObj()) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
			}
			// dataObj holds the new userinfo code, which names the member on its default site.
			String userinfoCode = htmlJsonReBean.getDataObj().toString();
			// No shop is created on this path. A single default site and home menu come from
			// saveMerchantDefaultMenu, which logs its own failures and returns nothing, so the
			// success response below is sent even when that step failed.
			saveMerchantDefaultMenu(request,userinfoCode, umUserDomainBean.getUserinfoCompname());
		} catch (Exception e) {
			logger.error(CODE + ".saveUserMerchantYzf", e);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加失败");
		}
		return new HtmlJsonReBean();
	}

	/**
	 * 商家审核接口
	 * @param request
	 */
	@RequestMapping(value = "merchantReview.json", name = "商家审核")
	@ResponseBody
	public HtmlJsonReBean merchantReview(HttpServletRequest request){
		// All four parameters are read as strings from the request map and must be non-blank. They
		// are parsed with Integer.parseInt below, so a non-numeric value throws instead of
		// returning an error bean.
		Map<String, Object> param = assemMapParam(request);
		String userinfoapplyId = (String) param.get("userinfoapplyId");//userinfoapply主键
		String dataState = (String) param.get("dataState");//用户审核表最新状态
		String oldDataState = (String) param.get("oldDataState");//用户审核表旧状态
		String userinfoCode = (String) param.get("userinfoCode");//用户code
		String tenantCode = getTenantCode(request);
		//判断传入的参数是否存在
		if(StringUtils.isBlank(userinfoapplyId)){
			logger.error(CODE + ".merchantReview.userinfoapplyId","userinfoapplyId没传");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userinfoapplyId没传");
		}
		if(StringUtils.isBlank(dataState)){
			logger.error(CODE + ".merchantReview.dataState","dataState没传");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "dataState没传");
		}
		if(StringUtils.isBlank(oldDataState)){
			logger.error(CODE + ".merchantReview.oldDataState","oldDataState没传");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "oldDataState没传");
		}
		if(StringUtils.isBlank(userinfoCode)){
			logger.error(CODE + ".merchantReview.userinfoCode","userinfoCode没传");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userinfoCode没传");
		}
		//修改审核表状态
		HtmlJsonReBean htmlJsonReBean = userinfoApplyService.updateUserinfoapplyState(
				Integer.parseInt(userinfoapplyId)
				, Integer.parseInt(dataState)
				, Integer.parseInt(oldDataState)
				, null);
		// The apply record is updated first, with the new and old states from the request. If that
		// fails, its result is returned unchanged and the member record is not touched.
		if(!htmlJsonReBean.isSuccess()){
			logger.error(CODE + ".merchantReview.htmlJsonReBean","修改审核表状态失败");
			return htmlJsonReBean;
		}
		//通过，修改用户表状态
		if(Integer.parseInt(dataState) == 1){
			UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(userinfoCode,tenantCode);//用户信息
			if(null == userinfoByCode){
				logger.error(CODE + ".merchantReview.userinfoByCode","传入的userinfoByCode有误");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"传入的userinfoByCode有误!");
			}
			HtmlJsonReBean htmlJsonReBeanUser = userService.updateUserinfoState(userinfoByCode.getUserinfoId(), 0, 4, null);
			if(!htmlJsonReBeanUser.isSuccess()){
				logger.error(CODE + ".merchantReview.userinfoByCode","修改用户状态失败");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"修改用户状态失败!");
			}
		}
		return new HtmlJsonReBean("审核成功！");
	}

	/**
	 * Standalone check of the password pattern. The sample contains a dot, which the
	 * letter-and-digit class does not allow, so this prints false.
	 */
	public static void main(String[] args) {
		String object = "1q2w3e4rQ.";
		System.out.println(object.matches("^(?=.*[A-Z])(?=.*[a-z])(?=.*\\d)[A-Za-z\\d]{8,18}$"));
	}

	/**
	 * 判断商家注册信息是否重复
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "JudgeRegister.json", name = "判断注册信息是否重复")
	@ResponseBody
	public HtmlJsonReBean JudgeRegister(HttpServletRequest request,String userinfoCompname,String shopdeName,String userPhone) {
		// The duplicate check is done by the inherited check routine, with the arguments in the
		// order company name, phone, shop name, then null.
		return check(request,userinfoCompname,userPhone,shopdeName,null);
	}

	/**
	 * 查询商家会员分页列表
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryUserMerchantPage.json", name = "查询商家会员分页列表")
	@ResponseBody
	public SupQueryResult<UmUserinfoReDomainBean> queryUserMerchantPage(HttpServletRequest request) {
		// Fuzzy, unordered counterpart of queryUserMerchant. After the paged query, each row's
		// contact phone, contact name, contact email and member phone are replaced with the masked
		// forms from OperationalDataUtil before the result is returned.
		Map<String, Object> param = assemMapParam(request);
		param.put("userinfoQuality", MemQua.MERCHANT.getCode());
		if(null != param) {
			param.put("order", false);
			param.put("fuzzy", true);
		}
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(param);
		// Masking changes the returned row objects in place, so the same SupQueryResult goes back
		// with its paging data unchanged.
		if(ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())){
			for (UmUserinfoReDomainBean umUserinfoReDomainBean : umUserinfoReDomainBeanSupQueryResult.getList()){
				umUserinfoReDomainBean.setUserinfoConPhone(OperationalDataUtil.desensitizedPhoneNumber(umUserinfoReDomainBean.getUserinfoConPhone()));
				umUserinfoReDomainBean.setUserinfoCon(OperationalDataUtil.desensitizedName(umUserinfoReDomainBean.getUserinfoCon()));
				umUserinfoReDomainBean.setUserinfoConEmail(OperationalDataUtil.desensitizedEmail(umUserinfoReDomainBean.getUserinfoConEmail()));
				umUserinfoReDomainBean.setUserinfoPhone(OperationalDataUtil.desensitizedPhoneNumber(umUserinfoReDomainBean.getUserinfoPhone()));
			}
		}
		return umUserinfoReDomainBeanSupQueryResult;
	}

	/**
	 * 商家列表-停用
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryUserMerchantPageForDisable.json", name = "商家列表-停用")
	@ResponseBody
	public SupQueryResult<UmUserinfoReDomainBean> queryUserMerchantPageForDisable(HttpServletRequest request) {
		// Same query and masking as queryUserMerchantPage; only the URL and its name differ.
		Map<String, Object> param = assemMapParam(request);
		param.put("userinfoQuality", MemQua.MERCHANT.getCode());
		if(null != param) {
			param.put("order", false);
			param.put("fuzzy", true);
		}
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(param);
		if(ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())){
			for (UmUserinfoReDomainBean umUserinfoReDomainBean : umUserinfoReDomainBeanSupQueryResult.getList()){
				umUserinfoReDomainBean.setUserinfoConPhone(OperationalDataUtil.desensitizedPhoneNumber(umUserinfoReDomainBean.getUserinfoConPhone()));
				umUserinfoReDomainBean.setUserinfoCon(OperationalDataUtil.desensitizedName(umUserinfoReDomainBean.getUserinfoCon()));
				umUserinfoReDomainBean.setUserinfoConEmail(OperationalDataUtil.desensitizedEmail(umUserinfoReDomainBean.getUserinfoConEmail()));
				umUserinfoReDomainBean.setUserinfoPhone(OperationalDataUtil.desensitizedPhoneNumber(umUserinfoReDomainBean.getUserinfoPhone()));
			}
		}
		return umUserinfoReDomainBeanSupQueryResult;
	}

	/**
	 * 商家列表-编辑点保存
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryUserMerchantPageForEditSave.json", name = "商家列表-编辑点保存")
	@ResponseBody
	public SupQueryResult<UmUserinfoReDomainBean> queryUserMerchantPageForEditSave(HttpServletRequest request) {
		// Same query and masking as queryUserMerchantPage, served under the edit-save URL.
		Map<String, Object> param = assemMapParam(request);
		param.put("userinfoQuality", MemQua.MERCHANT.getCode());
		if(null != param) {
			param.put("order", false);
			param.put("fuzzy", true);
		}
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(param);
		if(ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())){
			for (UmUserinfoReDomainBean umUserinfoReDomainBean : umUserinfoReDomainBeanSupQueryResult.getList()){
				umUserinfoReDomainBean.setUserinfoConPhone(OperationalDataUtil.desensitizedPhoneNumber(umUserinfoReDomainBean.getUserinfoConPhone()));
				umUserinfoReDomainBean.setUserinfoCon(OperationalDataUtil.desensitizedName(umUserinfoReDomainBean.getUserinfoCon()));
				umUserinfoReDomainBean.setUserinfoConEmail(OperationalDataUtil.desensitizedEmail(umUserinfoReDomainBean.getUserinfoConEmail()));
				umUserinfoReDomainBean.setUserinfoPhone(OperationalDataUtil.desensitizedPhoneNumber(umUserinfoReDomainBean.getUserinfoPhone()));
			}
		}
		return umUserinfoReDomainBeanSupQueryResult;
	}

	/**
	 * 商家列表-启用
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryUserMerchantPageForEnable.json", name = "商家列表-启用")
	@ResponseBody
	public SupQueryResult<UmUserinfoReDomainBean> queryUserMerchantPageForEnable(HttpServletRequest request) {
		// Same query and masking as queryUserMerchantPage, served under the enable URL.
		Map<String, Object> param = assemMapParam(request);
		param.put("userinfoQuality", MemQua.MERCHANT.getCode());
		if(null != param) {
			param.put("order", false);
			param.put("fuzzy", true);
		}
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(param);
		if(ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())){
			for (UmUserinfoReDomainBean umUserinfoReDomainBean : umUserinfoReDomainBeanSupQueryResult.getList()){
				umUserinfoReDomainBean.setUserinfoConPhone(OperationalDataUtil.desensitizedPhoneNumber(umUserinfoReDomainBean.getUserinfoConPhone()));
				umUserinfoReDomainBean.setUserinfoCon(OperationalDataUtil.desensitizedName(umUserinfoReDomainBean.getUserinfoCon()));
				umUserinfoReDomainBean.setUserinfoConEmail(OperationalDataUtil.desensitizedEmail(umUserinfoReDomainBean.getUserinfoConEmail()));
				umUserinfoReDomainBean.setUserinfoPhone(OperationalDataUtil.desensitizedPhoneNumber(umUserinfoReDomainBean.getUserinfoPhone()));
			}
		}
		return umUserinfoReDomainBeanSupQueryResult;
	}

	/**
	 * 商家列表-进入页面
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryUserMerchantPageForList.json", name = "商家列表-进入页面")
	@ResponseBody
	public SupQueryResult<UmUserinfoReDomainBean> queryUserMerchantPageForList(HttpServletRequest request) {
		// Like queryUserMerchantPage, but each row also gets shop data. The member's shops are
		// queried by memberCode alone, without a tenant filter, and the first shop's code and name
		// are copied onto the row; rows without a shop keep those fields as returned. This costs
		// one shop query per row on top of the page query.
		Map<String, Object> param = assemMapParam(request);
		param.put("userinfoQuality", MemQua.MERCHANT.getCode());
		if(null != param) {
			param.put("order", false);
			param.put("fuzzy", true);
		}
		logger.info(CODE + ".queryUserMerchantPageForList.req",JsonUtil.buildNormalBinder().toJson(param));
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(param);
		if(ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
			for (UmUserinfoReDomainBean umUserinfoReDomainBean : umUserinfoReDomainBeanSupQueryResult.getList()) {
				Map<String, Object> scShopMap = new HashMap<>();
				scShopMap.put("memberCode", umUserinfoReDomainBean.getUserinfoCode());
				SupQueryResult<ScShopdeReDomain> scShopdeReDomainSupQueryResult = scShopdeService.queryShopdePage(scShopMap);
				if (scShopdeReDomainSupQueryResult != null && !CollectionUtils.isEmpty(scShopdeReDomainSupQueryResult.getList())) {
					ScShopdeReDomain scShopdeReDomain = scShopdeReDomainSupQueryResult.getList().get(0);
					umUserinfoReDomainBean.setShopdeCode(scShopdeReDomain.getShopdeCode());
					umUserinfoReDomainBean.setShopdeName(scShopdeReDomain.getShopdeName());
				}
				umUserinfoReDomainBean.setUserinfoConPhone(OperationalDataUtil.desensitizedPhoneNumber(umUserinfoReDomainBean.getUserinfoConPhone()));
				umUserinfoReDomainBean.setUserinfoCon(OperationalDataUtil.desensitizedName(umUserinfoReDomainBean.getUserinfoCon()));
				umUserinfoReDomainBean.setUserinfoConEmail(OperationalDataUtil.desensitizedEmail(umUserinfoReDomainBean.getUserinfoConEmail()));
				umUserinfoReDomainBean.setUserinfoPhone(OperationalDataUtil.desensitizedPhoneNumber(umUserinfoReDomainBean.getUserinfoPhone()));
			}
		}
		return umUserinfoReDomainBeanSupQueryResult;
	}

	/**
	 * 商城营销-单品促销
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryUserMerchantPageForPromotion.json", name = "商城营销-单品促销")
	@ResponseBody
	public SupQueryResult<UmUserinfoReDomainBean> queryUserMerchantPageForPromotion(HttpServletRequest request) {
		// Same query and masking as queryUserMerchantPage, served under the promotion URL.
		Map<String, Object> param = assemMapParam(request);
		param.put("userinfoQuality", MemQua.MERCHANT.getCode());
		if(null != param) {
			param.put("order", false);
			param.put("fuzzy", true);
		}
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(param);
		if(ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())){
			for (UmUserinfoReDomainBean umUserinfoReDomainBean : umUserinfoReDomainBeanSupQueryResult.getList()){
				umUserinfoReDomainBean.setUserinfoConPhone(OperationalDataUtil.desensitizedPhoneNumber(umUserinfoReDomainBean.getUserinfoConPhone()));
				umUserinfoReDomainBean.setUserinfoCon(OperationalDataUtil.desensitizedName(umUserinfoReDomainBean.getUserinfoCon()));
				umUserinfoReDomainBean.setUserinfoConEmail(OperationalDataUtil.desensitizedEmail(umUserinfoReDomainBean.getUserinfoConEmail()));
				umUserinfoReDomainBean.setUserinfoPhone(OperationalDataUtil.desensitizedPhoneNumber(umUserinfoReDomainBean.getUserinfoPhone()));
			}
		}
		return umUserinfoReDomainBeanSupQueryResult;
	}

	/**
	 * 点击保存-点击保存
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryUserMerchantPageForSave.json", name = "点击保存-点击保存")
	@ResponseBody
	public SupQueryResult<UmUserinfoReDomainBean> queryUserMerchantPageForSave(HttpServletRequest request) {
		// Same query and masking as queryUserMerchantPage, served under the save URL.
		Map<String, Object> param = assemMapParam(request);
		param.put("userinfoQuality", MemQua.MERCHANT.getCode());
		if(null != param) {
			param.put("order", false);
			param.put("fuzzy", true);
		}
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(param);
		if(ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())){
			for (UmUserinfoReDomainBean umUserinfoReDomainBean : umUserinfoReDomainBeanSupQueryResult.getList()){
				umUserinfoReDomainBean.setUserinfoConPhone(OperationalDataUtil.desensitizedPhoneNumber(umUserinfoReDomainBean.getUserinfoConPhone()));
				umUserinfoReDomainBean.setUserinfoCon(OperationalDataUtil.desensitizedName(umUserinfoReDomainBean.getUserinfoCon()));
				umUserinfoReDomainBean.setUserinfoConEmail(OperationalDataUtil.desensitizedEmail(umUserinfoReDomainBean.getUserinfoConEmail()));
				umUserinfoReDomainBean.setUserinfoPhone(OperationalDataUtil.desensitizedPhoneNumber(umUserinfoReDomainBean.getUserinfoPhone()));
			}
		}
		return umUserinfoReDomainBeanSupQueryResult;
	}

	/**
	 * 查询佣金商家会员分页列表
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryOrderCommissionUserMerchantPage.json", name = "查询佣金商家会员分页列表")
	@ResponseBody
	public SupQueryResult<UmUserinfoReDomainBean> queryOrderCommissionUserMerchantPage(HttpServletRequest request) {
		// Same fuzzy merchant filter as the lists above, but only the contact phone and contact
		// name are masked; contact email and member phone are returned as stored.
		Map<String, Object> param = assemMapParam(request);
		//商家
		param.put("userinfoQuality", MemQua.MERCHANT.getCode());
		if(null != param) {
			param.put("order", false);
			param.put("fuzzy", true);
		}
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(param);
		for (UmUserinfoReDomainBean umUserinfoReDomainBean : umUserinfoReDomainBeanSupQueryResult.getList()){
			umUserinfoReDomainBean.setUserinfoConPhone(OperationalDataUtil.desensitizedPhoneNumber(umUserinfoReDomainBean.getUserinfoConPhone()));
			umUserinfoReDomainBean.setUserinfoCon(OperationalDataUtil.desensitizedName(umUserinfoReDomainBean.getUserinfoCon()));
		}
		return umUserinfoReDomainBeanSupQueryResult;
	}

	/**
	 * 平台查询待审核商家会员分页列表
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryUserMerchantPageByApple.json", name = "平台查询待审核商家会员分页列表")
	@ResponseBody
	public SupQueryResult<UmUserinfoReDomainBean> queryUserMerchantPageByApple(HttpServletRequest request, String userinfoQuality) {
		// Lists merchants with dataState 4 in the caller's tenant with no parent filter. The
		// quality always comes from MemQua.MERCHANT, whatever userinfoQuality the request carries.
		return queryUserOtherPage(request, MemQua.MERCHANT.getCode(), null, 4);
	}

	/**
	 * Shared listing that needs a login: without a session holding a user pcode it returns null
	 * rather than an empty page. The given quality, parent code and dataState, plus the request's
	 * tenant, are written over the request parameters, and the query is ordered and fuzzy.
	 */
	public SupQueryResult<UmUserinfoReDomainBean> queryUserOtherPage(HttpServletRequest request, String userinfoQuality, String userinfoParentCode, Integer dataState) {
		UserSession userSession = getUserSession(request);
		if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
			logger.error(CODE + ".queryUserMerchantPageByApple", "userSession is null");
			return null;
		}
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("userinfoQuality", userinfoQuality);
			param.put("userinfoParentCode", userinfoParentCode);
			param.put("tenantCode", getTenantCode(request));
			param.put("dataState", dataState);
		}
		return userService.queryUserinfoPage(param);
	}


	/**
	 * 获取商家会员信息
	 * @param userinfoId
	 * @return
	 */
	@RequestMapping(value = "getUserMerchant.json", name = "获取商家会员信息")
	@ResponseBody
	public UmUserinfoReDomainBean getUserMerchant(Integer userinfoId){
		// A missing id yields null rather than an error bean, and so does an id the service cannot
		// find.
		if(StringUtils.isBlank(userinfoId)){
            logger.error(CODE + ".getUserMerchant","param is null");
			return null;
		}
		UmUserinfoReDomainBean userServiceUserinfo = userService.getUserinfo(userinfoId);
		if (null != userServiceUserinfo) {
			// 获取手机号兼容数据
			if (StringUtils.isBlank(userServiceUserinfo.getUserPhone())) {
				userServiceUserinfo.setUserPhone(userServiceUserinfo.getUserinfoPhone());
			}
			// 增加资质信息返回
			if (StringUtils.isNotBlank(userServiceUserinfo.getUserinfoCode())) {
				// Quality rows are looked up by member code, so a member without one is returned
				// without managementList.
				Map<String, Object> userinfoQuaParam = new HashMap<String, Object>();
				userinfoQuaParam.put("tenantCode", userServiceUserinfo.getTenantCode());
				userinfoQuaParam.put("userinfoCode", userServiceUserinfo.getUserinfoCode());
				// Every quality key/value row of the member in its tenant is attached as
				// managementList; these are the same kind of rows whose brandCode and
				// classtreeCode keys updateUMerchantStr compares.
				SupQueryResult<UmUserinfoQuaReDomain> reDomainSupQueryResult = umUserinfoQuaService.queryUserinfoQuaPage(userinfoQuaParam);
				if (null != reDomainSupQueryResult && !CollectionUtils.isEmpty(reDomainSupQueryResult.getList())) {
					userServiceUserinfo.setManagementList(reDomainSupQueryResult.getList());
				}
			}
			//返回商家查询
			Map<String, Object> paraMap = new HashMap<String, Object>();
			paraMap.put("memberCode", userServiceUserinfo.getUserinfoCode());
			paraMap.put("tenantCode", userServiceUserinfo.getTenantCode());
			// Only the first shop found for the member in its tenant supplies shopdeName; any
			// further shops are not read.
			SupQueryResult<ScShopdeReDomain> shopdeReDomainSupQueryResult = scShopdeService.queryShopdePage(paraMap);
			if (null != shopdeReDomainSupQueryResult && ListUtil.isNotEmpty(shopdeReDomainSupQueryResult.getList())) {
				ScShopdeReDomain scShopdeReDomain = shopdeReDomainSupQueryResult.getList().get(0);
				if (null != scShopdeReDomain) {
					userServiceUserinfo.setShopdeName(scShopdeReDomain.getShopdeName());
				}
			}
		}
		return userServiceUserinfo;
	}

	/**
	 * 获取商家会员信息-yzf
	 * @param request
	 * @param userinfoId
	 * @return
	 */
	@RequestMapping(value = "getUserMerchantYzf.json", name = "获取商家会员信息-yzf")
	@ResponseBody
	public UmUserinfoReDomainBean getUserMerchantYzf(HttpServletRequest request, Integer userinfoId){
		// Follows the same steps as getUserMerchant: phone fallback, quality rows as
		// managementList, and the first shop's name.
		if(StringUtils.isBlank(userinfoId)){
			logger.error(CODE + ".getUserMerchant","param is null");
			return null;
		}
		UmUserinfoReDomainBean userServiceUserinfo = userService.getUserinfo(userinfoId);
		if (null != userServiceUserinfo) {
			// 获取手机号兼容数据
			if (StringUtils.isBlank(userServiceUserinfo.getUserPhone())) {
				userServiceUserinfo.setUserPhone(userServiceUserinfo.getUserinfoPhone());
			}
			// 增加资质信息返回
			if (StringUtils.isNotBlank(userServiceUserinfo.getUserinfoCode())) {
				Map<String, Object> userinfoQuaParam = new HashMap<String, Object>();
				userinfoQuaParam.put("tenantCode", userServiceUserinfo.getTenantCode());
				userinfoQuaParam.put("userinfoCode", userServiceUserinfo.getUserinfoCode());
				SupQueryResult<UmUserinfoQuaReDomain> reDomainSupQueryResult = umUserinfoQuaService.queryUserinfoQuaPage(userinfoQuaParam);
				if (null != reDomainSupQueryResult && !CollectionUtils.isEmpty(reDomainSupQueryResult.getList())) {
					userServiceUserinfo.setManagementList(reDomainSupQueryResult.getList());
				}
			}
			//返回商家查询
			Map<String, Object> paraMap = new HashMap<String, Object>();
			paraMap.put("memberCode", userServiceUserinfo.getUserinfoCode());
			paraMap.put("tenantCode", userServiceUserinfo.getTenantCode());
			SupQueryResult<ScShopdeReDomain> shopdeReDomainSupQueryResult = scShopdeService.queryShopdePage(paraMap);
			if (null != shopdeReDomainSupQueryResult && ListUtil.isNotEmpty(shopdeReDomainSupQueryResult.getList())) {
				ScShopdeReDomain scShopdeReDomain = shopdeReDomainSupQueryResult.getList().get(0);
				if (null != scShopdeReDomain) {
					userServiceUserinfo.setShopdeName(scShopdeReDomain.getShopdeName());
				}
			}
		}
		return userServiceUserinfo;
	}

	/**
	 * 供应商-个人设置-商家资料-保存
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "updateUMerchantStr.json", name = "更新商家会员Str")
	@ResponseBody
	public HtmlJsonReBean updateUMerchantStr(HttpServletRequest request, String paramStr){
		// Saves the merchant's own profile. The request is refused without a session holding a
		// user pcode; the bean comes from the paramStr entry of the assembled request map.
		Map<String, Object> reqparam = assemMapParam(request);
		logger.info(CODE + ".updateUMerchantStr1",JsonUtil.buildNormalBinder().toJson(reqparam));
		logger.info(CODE + ".updateUMerchantStr2",paramStr);
		logger.info(CODE + ".updateUMerchantStr3",JsonUtil.buildNormalBinder().toJson(request.getParameterMap()));
		UserSession userSession = getUserSession(request);
		if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
			logger.error(CODE + ".userSession is null ", JsonUtil.buildNormalBinder().toJson(userSession));
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
		}
		// The JSON is read from the assembled request map rather than from the paramStr argument,
		// which is only logged above.
		if (null == reqparam.get("paramStr") || StringUtils.isBlank(reqparam.get("paramStr").toString())) {
			logger.error(CODE + ".updateUserMerchant","paramStr is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		String paramStr1 = reqparam.get("paramStr").toString();
		UmUserinfoDomainBean umUserinfoDomainBean = JsonUtil.buildNormalBinder().
				getJsonToObject(paramStr1, UmUserinfoDomainBean.class);
		if(null == umUserinfoDomainBean){
			logger.error(CODE + ".updateUserMerchant","umUserinfoDomainBean is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The login phone may not belong to someone else: a user found by this phone in the tenant
		// is accepted only when its userCode equals the one in the request.
		UmUserReDomainBean userByUserPhone = userService.getUserByUserPhone(umUserinfoDomainBean.getUserPhone(), getTenantCode(request));
		if (null != userByUserPhone && !StringUtils.equals(userByUserPhone.getUserCode(),
				umUserinfoDomainBean.getUserCode())) {
			logger.error(CODE + ".getUserByUserPhone","userPhone手机号已存在");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "登录者手机号已存在");
		}
		// Quality rows are compared only when the request sends a list. A sent empty list counts
		// every stored brand and category as removed, while a missing list skips the comparison
		// entirely.
		if (null != umUserinfoDomainBean.getUmUserinfoQuaDomainList()) {
			//获取修改前的商家会员信息
			Map<String, Object> map = new HashMap<>();
			map.put("userinfoCode",umUserinfoDomainBean.getUserinfoCode());
			// Stored rows are queried by userinfoCode only; the values under the brandCode and
			// classtreeCode keys form the old lists.
			SupQueryResult<UmUserinfoQuaReDomain> umUserinfoQuaReDomainSupQueryResult = umUserinfoQuaService.queryUserinfoQuaPage(map);
			List<String> brandCodeOldList = new ArrayList<>();
			List<String> classtreeCodeOldList = new ArrayList<>();
			if (null != umUserinfoQuaReDomainSupQueryResult && ListUtil.isNotEmpty(umUserinfoQuaReDomainSupQueryResult.getList())) {
				List<UmUserinfoQuaReDomain> umUserinfoQuaReDomainList = umUserinfoQuaReDomainSupQueryResult.getList();
				logger.info("umUserinfoQuaReDomainSupQueryResult------------------------------------------------->【"+JsonUtil.buildNormalBinder().toJson(umUserinfoQuaReDomainList)+"】");
				umUserinfoQuaReDomainList.forEach(umUserinfoQuaReDomain -> {
					if (StringUtils.equals("brandCode", umUserinfoQuaReDomain.getUserinfoQuaKey())) {
						brandCodeOldList.add(umUserinfoQuaReDomain.getUserinfoQuaVaule());
					}
					if (StringUtils.equals("classtreeCode", umUserinfoQuaReDomain.getUserinfoQuaKey())) {
						classtreeCodeOldList.add(umUserinfoQuaReDomain.getUserinfoQuaVaule());
					}
				});
			}
			logger.info("brandCodeOldStr------------------------------------------------->【"+JsonUtil.buildNormalBinder().toJson(brandCodeOldList)+"】");
			//获取修改后的类型
			List<String> brandCodeList = new ArrayList<>();
			List<String> classtreeCodeList = new ArrayList<>();
			umUserinfoDomainBean.getUmUserinfoQuaDomainList().forEach(umUserinfoQuaReDomain -> {
				if (StringUtils.equals("brandCode", umUserinfoQuaReDomain.getUserinfoQuaKey())) {
					brandCodeList.add(umUserinfoQuaReDomain.getUserinfoQuaVaule());
				}
				if (StringUtils.equals("classtreeCode", umUserinfoQuaReDomain.getUserinfoQuaKey())) {
					classtreeCodeList.add(umUserinfoQuaReDomain.getUserinfoQuaVaule());
				}
			});
			logger.info("brandCodeList------------------------------------------------->【"+JsonUtil.buildNormalBinder().toJson(brandCodeList)+"】");
			// Removed codes are those in the old list but not in the new one. Example: stored
			// brands A and B with submitted brand B give [A]. Codes present only in the new list
			// are additions and are not checked.
			List<String> brandCodeCollect = brandCodeOldList.
					stream().
					filter(item -> !brandCodeList.contains(item))
					.collect(Collectors.toList());
			List<String> classtreeCodeCollect = classtreeCodeOldList
					.stream()
					.filter(item -> !classtreeCodeList.contains(item))
					.collect(Collectors.toList());
			//商品数据查询
			if (null != brandCodeCollect && ListUtil.isNotEmpty(brandCodeCollect)) {
				// Removed brands are joined with commas, for example A,C, and goods of type 00 for
				// this member in the tenant are queried. Any hit blocks the whole update before
				// anything is saved.
				String brandCodeStr = brandCodeCollect.stream().collect(Collectors.joining(","));
				logger.info("brandCodeStr------------------------------------------------->【"+brandCodeStr+"】");
				Map<String, Object> param = new HashMap<>();
				param.put("goodsType", "00");
				param.put("brandCode", brandCodeStr);
				param.put("tenantCode", getTenantCode(request));
				param.put("memberCode", umUserinfoDomainBean.getUserinfoCode());
				List<RsResourceGoodsReDomain> resourceGoodsQueryResult = rsResourceGoodsService.queryResourceGoodsReModePage(param);
				logger.info("resourceGoodsQueryResult------------------------------------------------->【"+JsonUtil.buildNormalBinder().toJson(resourceGoodsQueryResult)+"】");
				if (null != resourceGoodsQueryResult && ListUtil.isNotEmpty(resourceGoodsQueryResult)) {
				    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"品牌下存在商品，不可删除");
                }
            }
			// The same test for removed categories using classtreeCode; it runs only when the
			// brand test found no goods.
			if (null != classtreeCodeCollect && ListUtil.isNotEmpty(classtreeCodeCollect)) {
                String classtreeCodeStr = classtreeCodeCollect.stream().collect(Collectors.joining(","));
				logger.info("classtreeCodeStr------------------------------------------------->【"+classtreeCodeStr+"】");
				Map<String, Object> param = new HashMap<>();
				param.put("goodsType", "00");
				param.put("classtreeCode", classtreeCodeStr);
				param.put("tenantCode", getTenantCode(request));
				param.put("memberCode", umUserinfoDomainBean.getUserinfoCode());
				List<RsResourceGoodsReDomain> resourceGoodsQueryResult = rsResourceGoodsService.queryResourceGoodsReModePage(param);
				logger.info("resourceGoodsQueryResult------------------------------------------------->【"+JsonUtil.buildNormalBinder().toJson(resourceGoodsQueryResult)+"】");
				if (null != resourceGoodsQueryResult && ListUtil.isNotEmpty(resourceGoodsQueryResult)) {
				    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"分类下存在商品，不可删除");
                }
            }
		}

		// The tenant always comes from the request, overriding the JSON value.
		umUserinfoDomainBean.setTenantCode(getTenantCode(request));
		Boolean upDatagGoods = false;
		String userPhone ="";
		String userinfoCompname = "";
		Boolean upUserPhone = false;	//登入人手机号修改
		// The stored member is loaded once here for the phone, company name and state steps below.
		// Phone handling runs only when both the new userPhone and the stored userinfoPhone are
		// non-blank: userinfoPhone takes the new phone, and if it differs from the stored one the
		// user name also becomes the phone and upUserPhone is set.
		UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(umUserinfoDomainBean.getUserinfoCode(), getTenantCode(request));
		//判断登录者手机号是否修改
		if (StringUtils.isNotBlank(umUserinfoDomainBean.getUserPhone()) && null != userinfoByCode &&
				StringUtils.isNotBlank(userinfoByCode.getUserinfoPhone())) {
			userPhone = userinfoByCode.getUserinfoPhone();
			umUserinfoDomainBean.setUserinfoPhone(umUserinfoDomainBean.getUserPhone());
			if (!userPhone.equals(umUserinfoDomainBean.getUserPhone())) {
				upUserPhone = true;
				//手机号修改处理账号
				umUserinfoDomainBean.setUserName(umUserinfoDomainBean.getUserPhone());
			}
		}
		//密码解密
		if (StringUtils.isNotBlank(umUserinfoDomainBean.getUserPwsswd())) {
			// The password is decrypted as in saveUserMerchantYzf, and a decryption error returns
			// the same failure message.
			String pass = null;
			try {
				pass = new String(OperationalDataUtil.decryptCBC(Base64.getDecoder().decode(umUserinfoDomainBean.
						getUserPwsswd()),"AES_KEY_PLACEHOLDER".getBytes(),OperationalDataUtil.AES_IV.getBytes()));
			} catch (Exception e) {
				logger.error(CODE + ".updateUMerchantStr.passwd decryptCBC", e.getMessage(), e);
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "密码解密失败");
			}
			//判断密码格式
			if(pass == null || pass.equals("null")){
				// A decrypted value of null, or the text null, means no new password and is
				// cleared; any other value must pass the same pattern and strength checks as at
				// registration.
				umUserinfoDomainBean.setUserPwsswd(null);
			}else {
				umUserinfoDomainBean.setUserPwsswd(pass);
				if (!umUserinfoDomainBean.getUserPwsswd().matches("^(?=.*[A-Z])(?=.*[a-z])(?=.*\\d)[A-Za-z\\d]{8,18}$")) {
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"请输入8-18位的 "
							+ "包含如下组合: 1.至少一个小写字母 2.至少一个大写字母 3.至少一个数字");
				}

				// 获取用户和密码，符合密码校验规则
				Map<String, Integer> verificationMap = new HashMap<>();
				if (StringUtils.isNotBlank(umUserinfoDomainBean.getUserPhone())) {
					verificationMap.put(umUserinfoDomainBean.getUserPhone(), 3);
				}
				String password = umUserinfoDomainBean.getUserPwsswd();
				if (PasswordUtils.checkPasswordStrength(password, verificationMap)) {
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, PasswordUtils.ERROR_MSG);
				}
			}
		}
		if (StringUtils.isNotBlank(umUserinfoDomainBean.getUserinfoCompname())) {
			if (null != userinfoByCode && StringUtils.isNotBlank(userinfoByCode.getUserinfoCompname())) {
				userinfoCompname = userinfoByCode.getUserinfoCompname();
				if (!userinfoCompname.equals(umUserinfoDomainBean.getUserinfoCompname())) {
					upDatagGoods = true;
				}
			} else {
				logger.info(CODE + ".updateUserMerchant","userinfoCompname is  null " + JsonUtil.buildNormalBinder().toJson(userinfoByCode));
			}
		}
		// When both the new and the stored company names are non-blank, the stored name is sent as
		// userinfoOldCompname whether or not it changed; otherwise an empty string is sent.
		umUserinfoDomainBean.setUserinfoOldCompname(userinfoCompname);
		logger.debug("===用户更新：", umUserinfoDomainBean.getUserinfoCode());
		HtmlJsonReBean htmlJsonReBean = userService.updateUserinfo(umUserinfoDomainBean);
		//保存成功
		if ("success".equals(htmlJsonReBean.getSysRecode())) {
			// The follow-ups run only when the update reports success. The member's first shop in
			// the tenant then takes the company name and logo from the request.
			Map<String, Object> mapSc = new HashMap<>();
			mapSc.put("memberCode",umUserinfoDomainBean.getUserinfoCode());
			mapSc.put("tenantCode",getTenantCode(request));
			SupQueryResult<ScShopdeReDomain> supQueryResult = scShopdeService.queryShopdePage(mapSc);
			if (supQueryResult != null && ListUtil.isNotEmpty(supQueryResult.getList())){
				ScShopdeReDomain scShopdeReDomain = supQueryResult.getList().get(0);
				// The shop name follows the company name, so a renamed member's shop carries the
				// new name.
				scShopdeReDomain.setShopdeName(umUserinfoDomainBean.getUserinfoCompname());
				scShopdeReDomain.setShopdeLogo(umUserinfoDomainBean.getUserinfoLogo());
				scShopdeService.updateShopde(scShopdeReDomain);
			}
			//修改用户表
			if (upUserPhone) {
				// When the login phone changed and the stored member's dataState was 0,
				// updateUserinfoState is called twice, with -1 and 0, then with 0 and -1, in that
				// order; other states skip both calls. userinfoByCode is non-null here, since
				// upUserPhone is only set when it was found.
				if (0 == userinfoByCode.getDataState()) {
					userService.updateUserinfoState(userinfoByCode.getUserinfoId(), -1, 0, null);
					userService.updateUserinfoState(userinfoByCode.getUserinfoId(), 0, -1, null);
				}
			}
		}
		// The update result is returned even if the shop or state follow-ups fail.
		return htmlJsonReBean;
	}

	/**
	 * Runs on a new thread, so the caller neither waits nor sees failures. With a non-empty id
	 * list it sends the sold-out update first and the shelve update second; any exception is only
	 * logged.
	 */
	private void goodsUpDowm(final List<Integer> goodsIds) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
					if (ListUtil.isNotEmpty(goodsIds)) {
						logger.error(CODE + ".goodsUpDowm =====goods 上下架=====", goodsIds);
						rsResourceGoodsService.sendUpdateSoldOutGoods(goodsIds);
						rsResourceGoodsService.sendUpdateShelveGoods(goodsIds);
					}
                } catch (Exception e) {
                    logger.error(".updateAuditCall", "商品上下架失败！", e);
                }
            }
        }).start();
    }

	/**
	 * 查询商品资源分页列表
	 * @param param
	 * @return
	 */
	private SupQueryResult<RsResourceGoodsReDomain> queryResourceGoods(Map<String, Object> param) {
		// Flags arrive as strings: only true, in any letter case, turns one on (Boolean.valueOf),
		// and a missing map or key means false. Example: exportFuzzy=true with no NotvalidFlag
		// gives order=false, fuzzy=true and validFlag=true; adding NotvalidFlag=true removes
		// validFlag again.
		String exportFuzzy =  null != param && null != param.get("exportFuzzy")?(String) param.get("exportFuzzy"):"false";
		String notvalidFlag =  null != param && null != param.get("NotvalidFlag")?(String) param.get("NotvalidFlag"):"false";
		Boolean flagStr = Boolean.valueOf(exportFuzzy);
		Boolean notFlagStr = Boolean.valueOf(notvalidFlag);
		if(null != param){
			param.put("order", false);
			if(flagStr){
				param.put("fuzzy", true);
			}
			param.put("validFlag", true);
			if(notFlagStr) {
				param.remove("validFlag");
			}
		}
		logger.info(CODE + ".queryResourceGoodsPage.getResult.param:",
				JsonUtil.buildNormalBinder().toJson(param));
		return rsResourceGoodsService.queryResourceGoodsPage(param);
	}
	
	/**
	 * 更新商家会员
	 * @param request
	 * @param umUserinfoDomainBean
	 * @return
	 */
	@RequestMapping(value = "updateUserMerchant.json", name = "更新商家会员")
	@ResponseBody
	public HtmlJsonReBean updateUserMerchant(HttpServletRequest request, UmUserinfoDomainBean umUserinfoDomainBean){
		// The bean is filled from request parameters by Spring; whatever tenant it carries is
		// replaced with the request's tenant before the update.
		if(null == umUserinfoDomainBean){
            logger.error(CODE + ".updateUserMerchant","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		umUserinfoDomainBean.setTenantCode(getTenantCode(request));
		return userService.updateUserinfo(umUserinfoDomainBean);
	}
	
	/**
	 * 删除商家会员
	 * @param userinfoId
	 * @return
	 */
	@RequestMapping(value = "deleteUserMerchant.json", name = "删除商家会员")
	@ResponseBody
	public HtmlJsonReBean deleteUserMerchant(Integer userinfoId){
		// Deletion is passed to the user service by id; shops, sites and goods linked to the
		// member are not touched here.
		if(StringUtils.isBlank(userinfoId)){
            logger.error(CODE + ".deleteUserMerchant","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return userService.deleteUserinfo(userinfoId);
	}


	/**
	 * 添加默认业务站点
	 * @param request
	 * @param proappEnvList
	 * @param umUserDomainBean
	 * @param userinfoCode
	 * @return
	 */
	private HtmlJsonReBean saveMerchantDefaultTgInfo(HttpServletRequest request,List<TmProappEnvReDomain> proappEnvList,UmUserDomainBean umUserDomainBean,String userinfoCode){
		// Works out which default envs still need a site: each env from queryProAppEnv whose id is
		// not in proappEnvList is saved through saveMerchantAndTginfo. Example: defaults 1, 2 and
		// 3 with a submitted list holding 2 save sites for 1 and 3; a null or empty submitted list
		// saves all defaults.
		String tenantCode = getTenantCode(request);
		//添加当前业务默认的站点,默认tginfo
		List<TmProappEnvReDomain> tmProappEnvReDomainList = queryProAppEnv(request);
		// No default envs means nothing to add, and an error bean is returned.
		if (ListUtil.isEmpty(tmProappEnvReDomainList)) {
			logger.error(CODE + ".saveMerchantDefaultTgInfo =====站点为空=====");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"站点为空");
		}
		List<TmProappEnvReDomain> tmProappEnvDefalutList =new ArrayList<TmProappEnvReDomain>();
		for (TmProappEnvReDomain tmProappEnvReDomain:tmProappEnvReDomainList){
			boolean flagSelect=false;
			if(proappEnvList!=null&&ListUtil.isNotEmpty(proappEnvList)){
				for (TmProappEnvReDomain tmProappEnvReDomainV:proappEnvList) {
					// Ids are compared as int values, because == on two Integer objects would
					// compare references.
					if(tmProappEnvReDomain.getProappEnvId().intValue()==tmProappEnvReDomainV.getProappEnvId().intValue()){
						flagSelect=true;
						break;
					}
				}
			}

			if (!flagSelect){
				//当前业务默认的站点不存在则添加
				tmProappEnvDefalutList.add(tmProappEnvReDomain);
			}
		}
		logger.error(CODE + ".saveMerchantDefaultTgInfo =====添加默认站点.list=====", JsonUtil.buildNormalBinder().toJson(tmProappEnvDefalutList));
		//保存业务默认的站点
		return saveMerchantAndTginfo(request,tenantCode,tmProappEnvDefalutList,umUserDomainBean,userinfoCode);
	}

	/**
	 * 查询当前商家站点
	 * @param request
	 * @return
	 */
	public List<TmProappEnvReDomain> queryProAppEnv(HttpServletRequest request) {
		//查询默认环境
		Map<String, Object> param = new HashMap<String, Object>();
		// Default envs are those of proapp code 008 in the request's tenant and the channel picked
		// for the QUA_BUS type. An empty or missing result is returned as null, not an empty list,
		// so callers have to test for null.
		param.put("order", true);
		param.put("fuzzy", true);
		param.put("tenantCode", getTenantCode(request));
		param.put("channelCode", BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS));
		param.put("proappCode", "008");
		SupQueryResult<TmProappEnvReDomain> queryResult = tmProappService.queryProappEnvPage(param);
		if (queryResult == null || ListUtil.isEmpty(queryResult.getList())) {
            logger.error(CODE + ".queryProappEnvByMsc =====查询站点.null=====", param);
            return null;
        }
		return queryResult.getList();
	}

	/*
	* 保存站点并添加一级菜单(商家提供的站点spavTginfo)
	* @param request
	 * @param tenantCode
	 * @param proappEnvList
	 * @param umUserDomainBean
	 * @param userinfoCode
	 * @return
	* */
	private HtmlJsonReBean saveMerchantAndTginfo(HttpServletRequest request,String tenantCode,List<TmProappEnvReDomain> proappEnvList, UmUserDomainBean umUserDomainBean, String userinfoCode) {
		// An empty list is not an error: a plain success bean is returned and nothing is saved.
		if (ListUtil.isEmpty(proappEnvList)) {
			logger.error(CODE + ".saveMerchantAndTginfo =====添加站点.proappEnvList.null=====");
			return new HtmlJsonReBean();
		}
		String cachekey = "TmProapp-ProappCode";
		// Two channel values are kept: the QUA_BUS channel becomes the goods class and the request
		// channel the site channel. If the request channel has a DisChannel model, its channel,
		// goods class and member fields replace them on every site.
		String goodsClass = BaseInterUtil.getChannelCodeByType(request, BaseInterUtil.QUA_BUS);
		String channelCode = BaseInterUtil.getChannelCode(request);
		DisChannel disChannel = BaseInterUtil.getChannelModel(channelCode,getTenantCode(request));
		// The whole TmProapp-ProappCode cache map is read once and reused for each env in the
		// loop.
		Map<String, String> proappmap = SupDisUtil.getMapAll(cachekey);
		List<CmsTginfoDomain> cmsTginfoList = new ArrayList<>();
		for (TmProappEnvReDomain tmProappEnvReDomain : proappEnvList) {
			CmsTginfoDomain cmsTginfoDomain = new CmsTginfoDomain();
			// The oauth env code is looked up under proappCode-tenantCode and, when that is blank,
			// under proappCode-00000000. Example: proapp P in tenant T tries P-T first, then
			// P-00000000.
			cmsTginfoDomain.setOauthEnvCode(proappmap.get(tmProappEnvReDomain.getProappCode() + "-" + tenantCode));
			if (StringUtils.isBlank(proappmap.get(tmProappEnvReDomain.getProappCode() + "-" + tenantCode))) {
				cmsTginfoDomain.setOauthEnvCode(proappmap.get(tmProappEnvReDomain.getProappCode() + "-" + "00000000"));
			}
			//默认数据
			cmsTginfoDomain.setDataOpbillstate(0);
			// New sites start with dataOpbillstate 0 and tginfoType 1, the same defaults
			// saveMerchantDefaultMenu uses.
			cmsTginfoDomain.setTginfoType(1);
			//业务code
			cmsTginfoDomain.setProappCode(tmProappEnvReDomain.getProappCode());
			//业务环境参数
			cmsTginfoDomain.setTginfoName(tmProappEnvReDomain.getProappEnvName());
			// The site URL is the env's exchange-url prefix joined to its domain by a dot: prefix
			// abc and domain d give abc.d. Without a prefix the bare domain is used. Company and
			// exchange URL always get the same value.
			if (StringUtils.isNotBlank(tmProappEnvReDomain.getTginfoExchangeurl())) {
				cmsTginfoDomain.setTginfoCompanyurl(tmProappEnvReDomain.getTginfoExchangeurl() + "." + tmProappEnvReDomain.getProappEnvDomain());
				cmsTginfoDomain.setTginfoExchangeurl(tmProappEnvReDomain.getTginfoExchangeurl() + "." + tmProappEnvReDomain.getProappEnvDomain());
			} else {
				cmsTginfoDomain.setTginfoCompanyurl(tmProappEnvReDomain.getProappEnvDomain());
				cmsTginfoDomain.setTginfoExchangeurl(tmProappEnvReDomain.getProappEnvDomain());
			}
			cmsTginfoDomain.setMemberCode(userinfoCode);
			cmsTginfoDomain.setMemberName(umUserDomainBean.getUserinfoCompname());
			//租户
			cmsTginfoDomain.setTenantCode(tenantCode);
			//渠道
			cmsTginfoDomain.setChannelCode(channelCode);
			//商品类型
			cmsTginfoDomain.setGoodsClass(goodsClass);
			//商家默认商城信息注册
			if (null!=disChannel){
				cmsTginfoDomain.setChannelCode(disChannel.getChannelCode());
				cmsTginfoDomain.setGoodsClass(disChannel.getGoodsClass());
				cmsTginfoDomain.setMemberMcode(disChannel.getMemberMcode());
				cmsTginfoDomain.setMemberMname(disChannel.getMemberMname());
			}
			cmsTginfoList.add(cmsTginfoDomain);
			// Sites are saved one at a time. A failed save or a missing site code stops the loop
			// and returns an error, and sites already saved for earlier envs remain.
			HtmlJsonReBean tgInfoRe = cmsTginfoService.saveTginfo(cmsTginfoDomain);
			if (!tgInfoRe.getSysRecode().equals("success")) {
				logger.error(CODE + ".saveMerchantAndTginfo =====添加站点.失败=====", JsonUtil.buildNormalBinder().toJson(tgInfoRe));
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加站点失败");
			}
			// The new site's code comes back in dataObj and links the home menu below to this
			// site.
			String tgInfoCode = null;
			if (tgInfoRe.getDataObj() != null) {
				tgInfoCode = tgInfoRe.getDataObj().toString();
			}
			// A success result without a site code counts as a failure, because the menu below
			// cannot be linked without it.
			if (StringUtils.isBlank(tgInfoCode)) {
				logger.error(CODE + ".saveMerchantAndTginfo =====站点code.缺失=====", JsonUtil.buildNormalBinder().toJson(tgInfoRe));
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "站点code.缺失");
			}
			//添加一级菜单
			CmsTginfoMenuDomain cmsTginfoMenuDomain = new CmsTginfoMenuDomain();
			//对应业务添加首页
			cmsTginfoMenuDomain.setTginfoMenuPcode("-1");
			cmsTginfoMenuDomain.setTginfoMenuName("首页");
			cmsTginfoMenuDomain.setTginfoMenuOrder(1);
			// Each merchant's home menu opcode is index2 followed by the userinfo code, and parent
			// -1 marks a top-level menu, which saveTginfoMenu does not look up as a parent.
			cmsTginfoMenuDomain.setMenuOpcode("index2"+userinfoCode);
			cmsTginfoMenuDomain.setTginfoCode(tgInfoCode);
			HtmlJsonReBean tgInfoMenuRe = saveTginfoMenu(request, cmsTginfoMenuDomain);
			// A failed menu is only logged; the loop goes on to the next env.
			if (!tgInfoMenuRe.getSysRecode().equals("success")) {
				logger.error(CODE + ".saveMerchantAndTginfo =====添加栏目.失败=====", JsonUtil.buildNormalBinder().toJson(cmsTginfoMenuDomain));
			}
		}

		return new HtmlJsonReBean();
	}

	/**
	 * 经销商  商家 默认首页商家信息
	  *
	 * @param request
	 * @param userinfoCode
	 * @param userinfoCompname
	 */
	private void saveMerchantDefaultMenu(HttpServletRequest request,String userinfoCode,String userinfoCompname){
		//添加当前业务默认的站点,默认tginfo
		String tenantCode = getTenantCode(request);
		//获取渠道
		String channelCode = getChannelCode(request);
		//根据业务编码查询站点
		List<TmProappEnvReDomain> tmProappEnvReDomains = queryProAppEnv(request);
		// Only the first default env gets a site here. When none exist the method logs and returns
		// without saving anything.
		if(CollectionUtils.isEmpty(tmProappEnvReDomains)){
			logger.error(CODE + ".saveMerchantDefaultMenu.queryProAppEnv =====查询env失败=====",  JsonUtil.buildNormalBinder().toJson(channelCode));
			return;
		}
		String cachekey = "TmProapp-ProappCode";
		CmsTginfoDomain cmsTginfoDomain = new CmsTginfoDomain();
		//业务模板
		Map<String, String> proappmap = SupDisUtil.getMapAll(cachekey);
		// 调用站点添加接口
		TmProappEnvReDomain tmProappEnvReDomain = tmProappEnvReDomains.get(0);

		// The oauth env code uses the same proappCode-tenant lookup with the 00000000 fallback as
		// saveMerchantAndTginfo.
		cmsTginfoDomain.setOauthEnvCode(proappmap.get(tmProappEnvReDomain.getProappCode()+ "-" + tenantCode));
		if (StringUtils.isBlank(proappmap.get(tmProappEnvReDomain.getProappCode() + "-" + tenantCode))) {
			cmsTginfoDomain.setOauthEnvCode(proappmap.get(tmProappEnvReDomain.getProappCode() + "-" + "00000000"));
		}
		//默认数据
		cmsTginfoDomain.setDataOpbillstate(0);
		cmsTginfoDomain.setTginfoType(1);
		//业务code
		cmsTginfoDomain.setProappCode(tmProappEnvReDomain.getProappCode());
		//业务环境参数
		cmsTginfoDomain.setTginfoName(tmProappEnvReDomain.getProappEnvName());
		if (StringUtils.isNotBlank(tmProappEnvReDomain.getTginfoExchangeurl())) {
			cmsTginfoDomain.setTginfoCompanyurl(tmProappEnvReDomain.getTginfoExchangeurl() + "." + tmProappEnvReDomain.getProappEnvDomain());
			cmsTginfoDomain.setTginfoExchangeurl(tmProappEnvReDomain.getTginfoExchangeurl() + "." + tmProappEnvReDomain.getProappEnvDomain());
		} else {
			cmsTginfoDomain.setTginfoCompanyurl(tmProappEnvReDomain.getProappEnvDomain());
			cmsTginfoDomain.setTginfoExchangeurl(tmProappEnvReDomain.getProappEnvDomain());
		}
		// Unlike saveMerchantAndTginfo, the channel is the request channel from getChannelCode
		// with no DisChannel override, and the goods class is always Constant.BBC.
		cmsTginfoDomain.setMemberCode(userinfoCode);
		cmsTginfoDomain.setMemberName(userinfoCompname);
		//租户
		cmsTginfoDomain.setTenantCode(tenantCode);
		//渠道
		cmsTginfoDomain.setChannelCode(channelCode);
		//商品类型
		cmsTginfoDomain.setGoodsClass(Constant.BBC);
		 //调用站点添加接口
		HtmlJsonReBean tgInfoRe = cmsTginfoService.saveTginfo(cmsTginfoDomain);
		if (!tgInfoRe.getSysRecode().equals("success")) {
			logger.error(CODE + ".saveMerchantAndTginfo =====添加站点.失败=====", JsonUtil.buildNormalBinder().toJson(tgInfoRe));
			return;
		}
		// The site code from dataObj becomes the menu's tginfoCode.
		String tgInfoCode = tgInfoRe.getDataObj().toString();
		//添加一级菜单
		CmsTginfoMenuDomain cmsTginfoMenuDomain = new CmsTginfoMenuDomain();
		//对应业务添加首页
		cmsTginfoMenuDomain.setTginfoMenuPcode("-1");
		cmsTginfoMenuDomain.setTginfoMenuName("首页");
		cmsTginfoMenuDomain.setTginfoMenuOrder(1);
		// The home menu uses the fixed opcode merchantMiniIndex and is saved straight through
		// cmsTginfoMenuService, so the name and parent checks in saveTginfoMenu do not run for it.
		cmsTginfoMenuDomain.setMenuOpcode("merchantMiniIndex");
		cmsTginfoMenuDomain.setTginfoCode(tgInfoCode);
		cmsTginfoMenuDomain.setTenantCode(tenantCode);
		HtmlJsonReBean htmlJsonReBean = cmsTginfoMenuService.saveTginfoMenu(cmsTginfoMenuDomain);
		// 添加首页菜单
		if (!htmlJsonReBean.getSysRecode().equals("success")) {
			logger.error(CODE + ".saveMerchantAndTginfo.saveTginfoMenu =====添加栏目.失败=====", JsonUtil.buildNormalBinder().toJson(cmsTginfoMenuDomain));
		}
	}

	/**
	 * 添加栏目
	 * @param cmsTginfoMenuDomain
	 * @return
	 */
	private HtmlJsonReBean saveTginfoMenu(HttpServletRequest request, CmsTginfoMenuDomain cmsTginfoMenuDomain) {
		if (null == cmsTginfoMenuDomain) {
			logger.error(CODE + ".saveTginfoMenu", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// A name already used on the same site in the tenant stops the save before the parent
		// check.
		if (checkName(request, cmsTginfoMenuDomain,
				".saveTginfoMenu", "栏目名称已存在，无法添加")) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "栏目名称已存在，无法添加");
		}

		// A parent other than -1 must exist as a menu code in the request's tenant; an empty
		// parent or -1 skips this lookup. The tenant is set from the request just before saving.
		if (!StringUtils.isEmpty(cmsTginfoMenuDomain.getTginfoMenuPcode())
				&& !"-1".equals(cmsTginfoMenuDomain.getTginfoMenuPcode())) {
			Map<String, Object> param = new HashMap<>();
			param.put("tginfoMenuCode", cmsTginfoMenuDomain.getTginfoMenuPcode());
			param.put("tenantCode", getTenantCode(request));
			SupQueryResult<CmsTginfoMenuReDomain> result = cmsTginfoMenuService
					.queryTginfoMenuPage(param);
			if (null == result.getList() || result.getList().size() == 0) {
                logger.error(CODE + ".saveAdvertise", "父栏目不存在！");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "父栏目不存在！");
            }
		}
		cmsTginfoMenuDomain.setTenantCode(getTenantCode(request));
		return cmsTginfoMenuService.saveTginfoMenu(cmsTginfoMenuDomain);
	}
	/**
	 * Returns true when the name is taken. Menus with the same name, site and tenant are queried,
	 * and none found gives false. A menu without an id is new, so any match means taken. For a
	 * menu with an id the loop returns on its first row: true if that row's id differs, false if
	 * it is the same menu. Example: menu 7 keeping its own name gives false.
	 */
	private boolean checkName(HttpServletRequest request,
							  CmsTginfoMenuDomain cmsTginfoMenuDomain, String logPrefix, String logMessage) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("tginfoMenuName", cmsTginfoMenuDomain.getTginfoMenuName());
		param.put("tginfoCode", cmsTginfoMenuDomain.getTginfoCode());
		param.put("tenantCode", getTenantCode(request));
		SupQueryResult<CmsTginfoMenuReDomain> result = cmsTginfoMenuService
				.queryTginfoMenuPage(param);
		List<CmsTginfoMenuReDomain> list = result.getList();
		if (list != null && list.size() > 0) {
			for (CmsTginfoMenuReDomain cmsTginfoMenuReDomain : list) {
				if (null != cmsTginfoMenuDomain.getTginfoMenuId()) {
					return !cmsTginfoMenuReDomain.getTginfoMenuId().equals(
							cmsTginfoMenuDomain.getTginfoMenuId());
				}
			}
            logger.info(CODE + logPrefix, logMessage);
            return true;
		}
		return false;
	}


	/**
	 * 精确查询商家会员分页列表
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryUserMerchantPub.json", name = "精确查询商家会员分页列表公共")
	@ResponseBody
	public SupQueryResult<UmUserinfoReDomainBean> queryUserMerchantPub(HttpServletRequest request) {
		// Same exact, ordered merchant search as queryUserMerchant, under a second URL.
		Map<String, Object> param = assemMapParam(request);
		param.put("userinfoQuality", MemQua.MERCHANT.getCode());
		if(null != param) {
			param.put("order", true);
			param.put("fuzzy", false);
		}
		return userService.queryUserinfoPage(param);
	}

	/**
	 * 精确查询商家会员分页列表公共
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryUserMerchantPm.json", name = "精确查询商家会员分页列表公共")
	@ResponseBody
	public SupQueryResult<UmUserinfoReDomainBean> queryUserMerchantPm(HttpServletRequest request) {
		// Like queryUserMerchantPub but limited to members under the session's userinfoParentCode;
		// without a session it returns null instead of a page.
		Map<String, Object> param = assemMapParam(request);
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			return null;
		}
		param.put("userinfoQuality", MemQua.MERCHANT.getCode());
		param.put("userinfoParentCode", userSession.getUserinfoParentCode());
		if(null != param) {
			param.put("order", true);
			param.put("fuzzy", false);
		}
		return userService.queryUserinfoPage(param);
	}


	/**
	 * 运营查询商家会员分页列表(公共)
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryUserMerchantForBus.json", name = "运营查询商家会员分页列表(公共)")
	@ResponseBody
	public SupQueryResult<UmUserinfoReDomainBean> queryUserMerchantForBus(HttpServletRequest request) {
		// The parent filter is the session's userinfoParentCode when set, otherwise its own
		// userPcode. No quality code is added here, so the listing is not restricted to merchants
		// by this method.
		Map<String, Object> param = assemMapParam(request);
		UserSession userSession = getUserSession(request);
		String saveMemberCode = "";
		if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
			saveMemberCode = userSession.getUserinfoParentCode();
		} else {
			saveMemberCode = userSession.getUserPcode();
		}
		param.put("userinfoParentCode", saveMemberCode);
		return userService.queryUserinfoPage(param);
	}


	/**
	 * 增加经销商运营端操作员
	 * @param request
	 * @param params
	 * @return
	 */
	@RequestMapping(value = "saveOperatorByDealerYunying.json", name = "增加经销商运营端操作员")
	@ResponseBody
	public HtmlJsonReBean saveOperatorByDealerYunying(HttpServletRequest request, String params){
		// Creates a member of quality buy with user type 0 after the same company-name check as
		// saveUserMerchant. Parent fields come from the session, and only the channel code, not
		// its name, is set.
		if(StringUtils.isBlank(params)){
            logger.error(CODE + ".saveOperatorByDealerYunying","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UmUserDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(params, UmUserDomainBean.class);
		if(null == umUserDomainBean){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
		}

		String tenantCode = getTenantCode(request);
		Map<String,Object> param = new HashMap<String,Object>();
		param.put("tenantCode", tenantCode);
		param.put("userinfoCompname", umUserDomainBean.getUserinfoCompname());
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoResult = userService.queryUserinfoPage(param);
		if(null != umUserinfoResult && ListUtil.isNotEmpty(umUserinfoResult.getList())){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商家名称已存在");
		}
		umUserDomainBean.setUserinfoQuality("buy");
		umUserDomainBean.setUserType(0);
		umUserDomainBean.setTenantCode(tenantCode);
		UserSession userSession = getUserSession(request);
		umUserDomainBean.setUserinfoParentCode(userSession.getUserPcode());
		umUserDomainBean.setUserinfoParentName(userSession.getUserName());
		umUserDomainBean.setUserinfoChannelcode(BaseInterUtil.getChannelCode(request));
		return userService.sendOpenUserinfo(umUserDomainBean);
	}

	/**
	 * 增加经销商H5端操作员
	 * @param request
	 * @param userName
	 * @param userPhone
	 * @return
	 */
	@RequestMapping(value = "saveOperatorByDealer.json", name = "增加经销商H5端操作员")
	@ResponseBody
	public HtmlJsonReBean saveOperatorByDealer(HttpServletRequest request, String userName, String userPhone, String userRelname){
		// Creates an operator under the caller's user pcode. The phone is always stored as
		// userTel, but becomes the login phone only when no user in the tenant has it yet.
		if(StringUtils.isBlank(userPhone)){
            logger.error(CODE + ".saveOperatorByDealer","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
            logger.error(CODE + ".saveOperatorByDealer.userSession","userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
		}
		String userPcode = userSession.getUserPcode();
		if (StringUtils.isBlank(userPcode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "父代码缺失");
        }
		Map<String,Object> map = new HashMap<String,Object>();
		String tenantCode = getTenantCode(request);
		//验证登录者手机号数据库是否存在
		map.put("userPhone", userPhone);
		map.put("tenantCode", tenantCode);
		SupQueryResult<UmUserReDomainBean> userList = userService.queryUserPage(map);
		UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
		umUserDomainBean.setUserPcode(userPcode);
		if (null == userList || ListUtil.isEmpty(userList.getList())) {
			//登录者手机号可用
			umUserDomainBean.setUserPhone(userPhone);
		}
		// The second query rejects a phone already used as userTel by an operator under the same
		// pcode in the tenant.
		map = new HashMap<>();
		map.put("userPcode", userPcode);
		map.put("userTel", userPhone);
		map.put("tenantCode", tenantCode);
		SupQueryResult<UmUserReDomainBean> list = userService.queryUserPage(map);
		if (null != list && ListUtil.isNotEmpty(list.getList())) {
			logger.error(CODE + ".saveOperatorByDealer.userSession", map.toString());
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "下单员手机号重复");
		}
		umUserDomainBean.setUserNickname(userSession.getUserNickname());
		umUserDomainBean.setUserTel(userPhone);
		// Operators are user type 1 with dataState 0, while members opened elsewhere in this
		// controller are user type 0.
		umUserDomainBean.setUserType(1);
		umUserDomainBean.setDataState(0);
		umUserDomainBean.setUserRelname(userRelname);
		// Quality, tenant and role are copied from the caller's session, so the tenant here comes
		// from the session, not from getTenantCode as in the queries above.
		umUserDomainBean.setUserinfoQuality(getUserSession(request).getUserinfoQuality());
		umUserDomainBean.setTenantCode(getUserSession(request).getTenantCode());
		umUserDomainBean.setRoleCode(getUserSession(request).getRoleCode());
		return userService.sendOpenOperator(umUserDomainBean);
	}
	
	
	
	/**
	 * 经销商运营端会员批量导入
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "saveBatchOperatorByDealerYunying.json", name = "经销商运营端会员批量导入")
	@ResponseBody
	public HtmlJsonReBean saveBatchOperatorByDealerYunying(HttpServletRequest request, String paramStr,String  userinfoQuality){
		// Bulk import. Each row is checked and saved on its own; failures are collected into one
		// message and the loop continues, so one bad row does not stop the rest. A blank quality
		// defaults to buy.
		if(StringUtils.isBlank(paramStr)){
            logger.error(CODE + ".saveBatchOperatorByDealerYunying","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		List<UmUserDomainBean> umUserDomainBeanList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, UmUserDomainBean.class);
		if (ListUtil.isEmpty(umUserDomainBeanList)) {
            logger.error(CODE + ".saveBatchOperatorByDealerYunying","会员信息列表 is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "获取会员信息列表为空");
        }
		if(StringUtils.isBlank(userinfoQuality)){
			userinfoQuality = "buy";
		}

		String error = "";
		String tenantCode = getTenantCode(request);
		Map<String, String> pmap = new HashMap<>();
		Map<String, String> amap = new HashMap<>();
		String pcode = "";
		String ccode = "";
		String qcode = "";
		Map<String, Object> pqmap = new HashMap<>();
		for (UmUserDomainBean umUserDomainBean : umUserDomainBeanList) {
			//验证商家名称是否已经存在
			Map<String,Object> param = new HashMap<>();
			param.put("tenantCode", tenantCode);
			param.put("userinfoCompname", umUserDomainBean.getUserinfoCompname());
			// A row without a company name is checked, and reported, under its phone instead.
			if (StringUtils.isBlank(umUserDomainBean.getUserinfoCompname()) && StringUtils.isNotBlank(umUserDomainBean.getUserPhone())){
				param.put("userinfoCompname", umUserDomainBean.getUserPhone());
			}
			SupQueryResult<UmUserinfoReDomainBean> umUserinfoResult = userService.queryUserinfoPage(param);
			if(null != umUserinfoResult && ListUtil.isNotEmpty(umUserinfoResult.getList())){
				if (StringUtils.isNotBlank(error)) {
					error += ";";
				}
				// Messages are joined with semicolons, for example 【A】名称已存在;【B】保存异常.
				error += "【" + param.get("userinfoCompname") +"】名称已存在";
				continue;
			}

			// A province given only by name is resolved through bsProvinceService, caching the
			// code by name in pmap so a repeated name costs one query; an unknown name leaves the
			// code empty.
			if (StringUtils.isBlank(umUserDomainBean.getProvinceCode()) && StringUtils.isNotBlank(umUserDomainBean.getProvinceName())){
				pcode =  pmap.get(umUserDomainBean.getProvinceName());
				if (StringUtils.isBlank(pcode)) {
					pqmap.put("provinceName", umUserDomainBean.getProvinceName());
					SupQueryResult<BsProvinceReDomain> qplist = bsProvinceService.queryProvincePage(pqmap);
					if (null != qplist && ListUtil.isNotEmpty(qplist.getList())) {
						pcode = qplist.getList().get(0).getProvinceCode();
						pmap.put(umUserDomainBean.getProvinceName(), pcode);
					}
				}
				umUserDomainBean.setProvinceCode(pcode);
			}
			pcode = umUserDomainBean.getProvinceCode();
			// A city is resolved only once the province code is known, by querying areas with the
			// province code as parent and the city name; the first match supplies the code.
			if (StringUtils.isBlank(umUserDomainBean.getCityCode()) && StringUtils.isNotBlank(pcode)
					&& StringUtils.isNotBlank(umUserDomainBean.getCityName())){
				ccode =  amap.get(pcode + "-" + umUserDomainBean.getCityName());
				if (StringUtils.isBlank(ccode)) {
					pqmap.put("areaParentCode", pcode);
					pqmap.put("areaName", umUserDomainBean.getCityName());
					SupQueryResult<BsAreaReDomain> aqlist = bsAreaService.queryAreaPage(pqmap);
					if (null != aqlist && ListUtil.isNotEmpty(aqlist.getList())) {
						ccode = aqlist.getList().get(0).getAreaCode();
						pmap.put(pcode + "-" + umUserDomainBean.getCityName(), ccode);
					}
				}
				umUserDomainBean.setCityCode(ccode);
			}
			ccode = umUserDomainBean.getCityCode();
			// An area is resolved the same way, under the city code.
			if (StringUtils.isBlank(umUserDomainBean.getAreaCode()) && StringUtils.isNotBlank(ccode)
					&& StringUtils.isNotBlank(umUserDomainBean.getAreaName())){
				qcode =  amap.get(ccode + "-" + umUserDomainBean.getAreaName());
				if (StringUtils.isBlank(qcode)) {
					pqmap.put("areaParentCode", ccode);
					pqmap.put("areaName", umUserDomainBean.getAreaName());
					SupQueryResult<BsAreaReDomain> aqlist = bsAreaService.queryAreaPage(pqmap);
					if (null != aqlist && ListUtil.isNotEmpty(aqlist.getList())) {
						qcode = aqlist.getList().get(0).getAreaCode();
						pmap.put(ccode + "-" + umUserDomainBean.getAreaName(), qcode);
					}
				}
				umUserDomainBean.setAreaCode(qcode);
			}
			// The same quality, user type 0, tenant and channel code are stamped on each row.
			umUserDomainBean.setUserinfoQuality(userinfoQuality);
			umUserDomainBean.setUserType(0);
			umUserDomainBean.setTenantCode(tenantCode);
			umUserDomainBean.setUserinfoChannelcode(BaseInterUtil.getChannelCode(request));
			// Only non-buy imports record the session user as parent.
			if(!"buy".equals(userinfoQuality)) {
				UserSession userSession = getUserSession(request);
				umUserDomainBean.setUserinfoParentCode(userSession.getUserPcode());
				umUserDomainBean.setUserinfoParentName(userSession.getUserName());
			}
			HtmlJsonReBean re = null;
			// A thrown error and a failed result are both reported for that row, and the loop
			// moves on.
			try {
				re = userService.sendOpenUserinfo(umUserDomainBean);
			} catch (Exception e) {
				logger.info(CODE + ".saveBatchOperatorByDealerYunying","会员新增批量信息出错" + e);
				if (StringUtils.isNotBlank(error)) {
					error += ";";
				}
				error += "【" + param.get("userinfoCompname") + "】保存异常";
				continue;
			}
			if (null == re || !re.isSuccess()) {
				if (StringUtils.isNotBlank(error)) {
					error += ";";
				}
				error += "【" + param.get("userinfoCompname") + "】" + (null == re ? "保存异常" : re.getMsg());
			}
		}
		// Success is returned only when no row produced a message. Otherwise the error bean lists
		// each failed row, while rows without a message have already been sent to
		// sendOpenUserinfo.
		if (StringUtils.isBlank(error)) {
			return new HtmlJsonReBean("操作成功");
		}
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, error);
	}

	/**
	 * Shared create routine behind saveDealerMerchant and saveGroupMerchant. It rejects a null
	 * binding and a duplicate company name in the tenant, then sets the given quality, user type
	 * 0, the tenant, the parent from the session and the channel code before sendOpenUserinfo.
	 */
	public HtmlJsonReBean creatUmUserByqtCom(HttpServletRequest request, String params,String  userinfoQuality){
		UmUserDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(params, UmUserDomainBean.class);
		if(null == umUserDomainBean){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"object is null");
		}
		String tenantCode = getTenantCode(request);
		//验证商家名称是否已经存在
		Map<String,Object> param = new HashMap<>();
		param.put("tenantCode", tenantCode);
		param.put("userinfoCompname", umUserDomainBean.getUserinfoCompname());
		SupQueryResult<UmUserinfoReDomainBean> umUserinfoResult = userService.queryUserinfoPage(param);
		if(null != umUserinfoResult && ListUtil.isNotEmpty(umUserinfoResult.getList())){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"商家名称已存在");
		}
		umUserDomainBean.setUserinfoQuality(userinfoQuality);
		umUserDomainBean.setUserType(0);
		umUserDomainBean.setTenantCode(tenantCode);
		UserSession userSession = getUserSession(request);
		umUserDomainBean.setUserinfoParentCode(userSession.getUserPcode());
		umUserDomainBean.setUserinfoParentName(userSession.getUserName());
		umUserDomainBean.setUserinfoChannelcode(BaseInterUtil.getChannelCode(request));
		return userService.sendOpenUserinfo(umUserDomainBean);
	}

	/**
	 * 增加经销商商家会员
	 * @param request
	 * @param params
	 * @return
	 */
	@RequestMapping(value = "saveDealerMerchant.json", name = "增加经销商商家会员")
	@ResponseBody
	public HtmlJsonReBean saveDealerMerchant(HttpServletRequest request, String params){
		if(StringUtils.isBlank(params)){
            logger.error(CODE + ".saveOperatorByDealerYunying","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Creates the member with the DEALER quality code from MemQua.
		return creatUmUserByqtCom(request,params,MemQua.DEALER.getCode());
	}

	/**
	 * 增加group商家会员
	 * @param request
	 * @param params
	 * @return
	 */
	@RequestMapping(value = "saveGroupMerchant.json", name = "增加group商家会员")
	@ResponseBody
	public HtmlJsonReBean saveGroupMerchant(HttpServletRequest request, String params){
		if(StringUtils.isBlank(params)){
            logger.error(CODE + ".saveOperatorByDealerYunying","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Creates the member with the literal quality group.
		return creatUmUserByqtCom(request,params,"group");
	}

	/**
	 * 分配商家给用户
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "updateUserinfoByMerchantToUser.json", name = "分配商家给用户")
	@ResponseBody
	public HtmlJsonReBean updateUserinfoByDistributorToUser(HttpServletRequest request, String userinfoapplyjson) {
		// Requires a session with a user pcode and an apply record naming a userinfo code, a
		// parent code or both; the error beans here carry an empty message.
		if(StringUtils.isBlank(userinfoapplyjson)){
            logger.error(CODE + ".updateUserinfoByMerchantToUser","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
			logger.error(CODE + ".updateUserinfoByMerchantToUser", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
		}
		UmUserinfoapplyDomain umUserinfoapplyDomain = JsonUtil.buildNormalBinder().getJsonToObject(userinfoapplyjson, UmUserinfoapplyDomain.class);
		if(null == umUserinfoapplyDomain || (StringUtils.isBlank(umUserinfoapplyDomain.getUserinfoCode()) && StringUtils.isBlank(umUserinfoapplyDomain.getUserinfoParentCode()))){
            logger.error(CODE + ".updateUserinfoByMerchantToUser","umUserinfoDomainBean is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
		}
		umUserinfoapplyDomain.setTenantCode(getTenantCode(request));
		// The tenant is forced to the request's tenant before the parent code is updated.
		return userService.updateUserinfoapplyParentCode(umUserinfoapplyDomain);
	}

	@Override
	protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
		// Returns null for every input.
		return null;
	}

	/**
	 * Variant of the bulk import that sets aside rows already registered instead of failing them.
	 * A row whose email or company name already exists in the tenant is skipped and returned in
	 * dataObj when the import otherwise succeeds.
	 */
	@RequestMapping(value = "saveBatchOperatorByDealerYunyingStr.json", name = "经销商运营端会员批量导入返回未导入成功数据")
	@ResponseBody
	public HtmlJsonReBean saveBatchOperatorByDealerYunyingStr(HttpServletRequest request, String paramStr,String  userinfoQuality){
		if(StringUtils.isBlank(paramStr)){
			logger.error(CODE + ".saveBatchOperatorByDealerYunyingStr","param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "获取会员信息列表为空");
		}
		List<UmUserDomainBean> umUserDomainBeanList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, UmUserDomainBean.class);
		if (ListUtil.isEmpty(umUserDomainBeanList)) {
			logger.error(CODE + ".saveBatchOperatorByDealerYunyingStr","会员信息列表 is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "获取会员信息列表为空");
		}
		if(StringUtils.isBlank(userinfoQuality)){
			userinfoQuality = "buy";
		}

		String error = "";
		String tenantCode = getTenantCode(request);
		Map<String, String> pmap = new HashMap<>();
		Map<String, String> amap = new HashMap<>();
		String pcode = "";
		String ccode = "";
		String qcode = "";
		Map<String, Object> pqmap = new HashMap<>();
		List<UmUserDomainBean> list = new ArrayList<>();//存放已注册的用户
		for (UmUserDomainBean umUserDomainBean : umUserDomainBeanList) {
			//验证邮箱是否已经存在
			Map<String,Object> pm = new HashMap<>();
			pm.put("tenantCode", tenantCode);
			// An empty result is the starting value, so the tests below have a result to read when
			// the email is blank.
			SupQueryResult<UmUserinfoReDomainBean> supQueryResult = new SupQueryResult<>();
			if (StringUtils.isNotBlank(umUserDomainBean.getUserEmial())){
				pm.put("userEmial", umUserDomainBean.getUserEmial());
				supQueryResult = userService.queryUserinfoPage(pm);

			}
			if(ListUtil.isNotEmpty(supQueryResult.getList())){
				list.add(umUserDomainBean);
				continue;
			}
			//验证联系人是否存在
			pm.remove("userEmial");
			// The email key was removed, so this query filters by tenant and company name only;
			// with a blank name, the earlier empty email result is tested again.
			if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoCompname())){
				pm.put("userinfoCompname", umUserDomainBean.getUserinfoCompname());
				supQueryResult = userService.queryUserinfoPage(pm);

			}
			if(ListUtil.isNotEmpty(supQueryResult.getList())){
				list.add(umUserDomainBean);
				continue;
			}
			//验证商家名称是否已经存在
			Map<String,Object> param = new HashMap<>();
			// The company-name check from the plain import runs again with the phone fallback, so
			// a row with no company name whose phone is already used as a name is reported as an
			// error rather than set aside.
			param.put("tenantCode", tenantCode);
			param.put("userinfoCompname", umUserDomainBean.getUserinfoCompname());
			if (StringUtils.isBlank(umUserDomainBean.getUserinfoCompname()) && StringUtils.isNotBlank(umUserDomainBean.getUserPhone())){
				param.put("userinfoCompname", umUserDomainBean.getUserPhone());
			}
			SupQueryResult<UmUserinfoReDomainBean> umUserinfoResult = userService.queryUserinfoPage(param);
			if(null != umUserinfoResult && ListUtil.isNotEmpty(umUserinfoResult.getList())){
				if (StringUtils.isNotBlank(error)) {
					error += ";";
				}
				error += "【" + param.get("userinfoCompname") +"】名称已存在";
				continue;
			}
			if (StringUtils.isBlank(umUserDomainBean.getProvinceCode()) && StringUtils.isNotBlank(umUserDomainBean.getProvinceName())){
				pcode =  pmap.get(umUserDomainBean.getProvinceName());
				if (StringUtils.isBlank(pcode)) {
					pqmap.put("provinceName", umUserDomainBean.getProvinceName());
					SupQueryResult<BsProvinceReDomain> qplist = bsProvinceService.queryProvincePage(pqmap);
					if (null != qplist && ListUtil.isNotEmpty(qplist.getList())) {
						pcode = qplist.getList().get(0).getProvinceCode();
						pmap.put(umUserDomainBean.getProvinceName(), pcode);
					}
				}
				umUserDomainBean.setProvinceCode(pcode);
			}
			pcode = umUserDomainBean.getProvinceCode();
			if (StringUtils.isBlank(umUserDomainBean.getCityCode()) && StringUtils.isNotBlank(pcode)
					&& StringUtils.isNotBlank(umUserDomainBean.getCityName())){
				ccode =  amap.get(pcode + "-" + umUserDomainBean.getCityName());
				if (StringUtils.isBlank(ccode)) {
					pqmap.put("areaParentCode", pcode);
					pqmap.put("areaName", umUserDomainBean.getCityName());
					SupQueryResult<BsAreaReDomain> aqlist = bsAreaService.queryAreaPage(pqmap);
					if (null != aqlist && ListUtil.isNotEmpty(aqlist.getList())) {
						ccode = aqlist.getList().get(0).getAreaCode();
						pmap.put(pcode + "-" + umUserDomainBean.getCityName(), ccode);
					}
				}
				umUserDomainBean.setCityCode(ccode);
			}
			ccode = umUserDomainBean.getCityCode();
			if (StringUtils.isBlank(umUserDomainBean.getAreaCode()) && StringUtils.isNotBlank(ccode)
					&& StringUtils.isNotBlank(umUserDomainBean.getAreaName())){
				qcode =  amap.get(ccode + "-" + umUserDomainBean.getAreaName());
				if (StringUtils.isBlank(qcode)) {
					pqmap.put("areaParentCode", ccode);
					pqmap.put("areaName", umUserDomainBean.getAreaName());
					SupQueryResult<BsAreaReDomain> aqlist = bsAreaService.queryAreaPage(pqmap);
					if (null != aqlist && ListUtil.isNotEmpty(aqlist.getList())) {
						qcode = aqlist.getList().get(0).getAreaCode();
						pmap.put(ccode + "-" + umUserDomainBean.getAreaName(), qcode);
					}
				}
				umUserDomainBean.setAreaCode(qcode);
			}
			umUserDomainBean.setUserinfoQuality(userinfoQuality);
			umUserDomainBean.setUserType(0);
			umUserDomainBean.setTenantCode(tenantCode);
			umUserDomainBean.setUserinfoChannelcode(BaseInterUtil.getChannelCode(request));
			if(!"buy".equals(userinfoQuality)) {
				UserSession userSession = getUserSession(request);
				umUserDomainBean.setUserinfoParentCode(userSession.getUserPcode());
				umUserDomainBean.setUserinfoParentName(userSession.getUserName());
			}
			HtmlJsonReBean re = null;
			try {
				// Save failures are collected exactly as in the plain import.
				re = userService.sendOpenUserinfo(umUserDomainBean);
			} catch (Exception e) {
				logger.info(CODE + ".saveBatchOperatorByDealerYunyingStr","会员新增批量信息出错" + e);
				if (StringUtils.isNotBlank(error)) {
					error += ";";
				}
				error += "【" + param.get("userinfoCompname") + "】保存异常";
				continue;
			}
			if (null == re || !re.isSuccess()) {
				if (StringUtils.isNotBlank(error)) {
					error += ";";
				}
				error += "【" + param.get("userinfoCompname") + "】" + (null == re ? "保存异常" : re.getMsg());
			}
		}
		// With no errors, the set-aside rows are returned in dataObj, or no dataObj when there are
		// none. With errors, only the error text is returned and the set-aside rows are left out
		// of the response.
		HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
		if (StringUtils.isBlank(error)) {
			if (ListUtil.isEmpty(list)){
				return htmlJsonReBean;
			}
			htmlJsonReBean.setDataObj(list);
			return htmlJsonReBean;
		}
		logger.error(CODE + ".saveBatchOperatorByDealerYunyingStr", "保存异常:" + error);
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, error);
	}

	/**
	 * 对密码md5加密
	 *
	 * @param password
	 * @return
	 */
	private String getMd5(String password) {
		// Blank input gives null; otherwise MD5Util.saltMD5 produces the salted hash.
		String pass = null;
		if (StringUtils.isNotBlank(password)) {
			pass = MD5Util.saltMD5(password);
		}
		return pass;
	}
}
