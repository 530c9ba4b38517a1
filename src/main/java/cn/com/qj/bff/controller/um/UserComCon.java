/*
 * Shared registration logic for member controllers. Subclasses call saveUserStoreCommon or
 * checkAndCodeVerification to register a member, saveUserinfoapplyCom to store a qualification
 * application, and check to test names and phone for duplicates. Both registration paths first run
 * checkRegister, which requires company name and phone and then calls check. Only after that do
 * they call openUserinfo, which stamps tenant, qualification, channel and state onto the bean and
 * sends the open call. The verification-code path adds a phone code check between those two steps
 * and always opens in the pending state. Each failure found here is logged and returned as an
 * error HtmlJsonReBean.
 */
package cn.com.qj.bff.controller.um;

import cn.com.qj.bff.common.enumc.MemQua;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.sc.ScShopdeReDomain;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoapplyDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.sc.ScShopdeService;
import cn.com.qj.bff.service.um.UmUserinfoapplyService;
import cn.com.qj.bff.service.um.UserBaseService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 会员公共控制器：注册会员（待审核）、验证码注册、资质申请、注册信息查重
 */
public abstract class UserComCon extends SpringmvcController {
	/**
	 * Prefix for log keys, giving keys such as "um.userCom.con.check".
	 */
	private static String CODE = "um.userCom.con";

	/** 会员状态：正常 */
	private static final Integer USERINFO_STATE_OPEN = 0;

	/** 会员状态：待审核 */
	private static final Integer USERINFO_STATE_CHECK = 4;

	/**
	 * Services used for member lookups and opening, verification codes, shop queries and
	 * qualification applications.
	 */
	@Autowired
	private UserService userService;
	@Autowired
	private UserBaseService userBaseService;
	@Autowired
	private ScShopdeService scShopdeService;
	@Autowired
	private UmUserinfoapplyService umUserinfoapplyService;

	/**
	 * 注册会员（公共）：名称、手机号查重后开通会员，资质申请随会员一起提交
	 * @param request
	 * @param umUserDomainBean 注册信息（已带资质申请列表）
	 * @param userinfoQuality 资质代码
	 * @param openFlag true：直接启用；false：待审核（状态4，审核通过后为0）
	 * @return 开通结果，dataObj为会员代码
	 */
	protected HtmlJsonReBean saveUserStoreCommon(HttpServletRequest request, UmUserDomainBean umUserDomainBean,
			String userinfoQuality, boolean openFlag) {
		// Only the bean is checked for null here; userinfoQuality and openFlag are passed through
		// unchecked.
		if (null == umUserDomainBean) {
			this.logger.error(CODE + ".saveUserStoreCommon", "umUserDomainBean is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		// Duplicate checks must pass before opening, so a taken company name or phone returns that
		// error and nothing is created.
		HtmlJsonReBean checkRe = checkRegister(request, umUserDomainBean);
		if (!checkRe.isSuccess()) {
			return checkRe;
		}
		return openUserinfo(request, umUserDomainBean, userinfoQuality, openFlag);
	}

	/**
	 * 注册会员（加验证码，需要审核）：名称、手机号查重，校验手机验证码，再开通会员（待审核）
	 * @param request
	 * @param umUserDomainBean 注册信息（已带资质申请列表）
	 * @param code 手机验证码
	 * @param userinfoQuality 资质代码
	 * @return 开通结果，dataObj为会员代码
	 */
	protected HtmlJsonReBean checkAndCodeVerification(HttpServletRequest request, UmUserDomainBean umUserDomainBean,
			String code, String userinfoQuality) {
		// Both the bean and a non-blank code are required. A blank code is rejected without
		// calling the code service.
		if (null == umUserDomainBean || StringUtils.isBlank(code)) {
			this.logger.error(CODE + ".checkAndCodeVerification", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		// Duplicates are checked before the code, so a taken name or phone fails without any call
		// to the code service.
		HtmlJsonReBean checkRe = checkRegister(request, umUserDomainBean);
		if (!checkRe.isSuccess()) {
			return checkRe;
		}
		// 验证码校验
		Map<String, Object> resultCode = userBaseService.checkExecuteRandomValidity("0", umUserDomainBean.getUserPhone(),
				code, getProappCode(request), getTenantCode(request), false);
		// Passes only when flag reads as the text "true" under Boolean.valueOf, which ignores
		// case. A missing flag reads as "null" and fails. The service's message is returned when
		// present, otherwise a generic code error.
		if (null == resultCode || !Boolean.valueOf(String.valueOf(resultCode.get("flag")))) {
			String message = null == resultCode || null == resultCode.get("message") ? "验证码错误"
					: resultCode.get("message").toString();
			this.logger.error(CODE + ".checkAndCodeVerification", "验证码校验不通过：" + message);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, message);
		}
		// Code-verified registrations always start pending (state 4), since false is passed for
		// openFlag.
		return openUserinfo(request, umUserDomainBean, userinfoQuality, false);
	}

	/**
	 * 保存（修改）会员资质申请
	 * @param request
	 * @param umUserinfoapplyDomain 资质申请
	 * @param userinfoQuality 资质代码
	 * @param checkUserinfo true：修改已有会员的申请，会员须存在
	 * @return 保存结果
	 */
	protected HtmlJsonReBean saveUserinfoapplyCom(HttpServletRequest request, UmUserinfoapplyDomain umUserinfoapplyDomain,
			String userinfoQuality, boolean checkUserinfo) {
		if (null == umUserinfoapplyDomain) {
			this.logger.error(CODE + ".saveUserinfoapplyCom", "umUserinfoapplyDomain is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		String tenantCode = getTenantCode(request);
		// With checkUserinfo false, no member code is required and no member lookup is made.
		if (checkUserinfo) {
			if (StringUtils.isBlank(umUserinfoapplyDomain.getUserinfoCode())) {
				this.logger.error(CODE + ".saveUserinfoapplyCom", "userinfoCode is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "会员代码为空");
			}
			UmUserinfoReDomainBean userinfo = userService.getUserinfoByCode(umUserinfoapplyDomain.getUserinfoCode(), tenantCode);
			if (null == userinfo) {
				this.logger.error(CODE + ".saveUserinfoapplyCom", "userinfo is null " + umUserinfoapplyDomain.getUserinfoCode());
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "会员不存在");
			}
		}
		// Tenant and quality are taken from the request and the argument, overwriting any values
		// the caller set on the domain.
		umUserinfoapplyDomain.setTenantCode(tenantCode);
		umUserinfoapplyDomain.setQualityCode(userinfoQuality);
		// Finds the display name by code. For example, "dis" sets the DIS name. An unknown code
		// leaves qualityName as the caller set it.
		for (MemQua memQua : MemQua.values()) {
			if (memQua.getCode().equals(userinfoQuality)) {
				umUserinfoapplyDomain.setQualityName(memQua.getName());
			}
		}
		// A null reply becomes an error. A non-null reply is returned as is, whether it succeeded
		// or not.
		HtmlJsonReBean htmlJsonReBean = umUserinfoapplyService.saveUmUserinfoChannel(umUserinfoapplyDomain);
		if (null == htmlJsonReBean) {
			this.logger.error(CODE + ".saveUserinfoapplyCom", "saveUmUserinfoChannel is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "保存资质申请失败");
		}
		return htmlJsonReBean;
	}

	/**
	 * 判断注册信息是否重复：商家名称、登录手机号、店铺名称，为空的不查
	 * @param request
	 * @param userinfoCompname 商家名称
	 * @param userPhone 登录手机号
	 * @param shopdeName 店铺名称
	 * @param userinfoCode 本会员代码（修改时传，本会员自己的数据不算重复），新增为null
	 * @return 重复时返回错误及重复项，否则成功
	 */
	protected HtmlJsonReBean check(HttpServletRequest request, String userinfoCompname, String userPhone,
			String shopdeName, String userinfoCode) {
		// At least one of the three values must be non-blank. Blank ones are skipped, so passing
		// only a shop name runs just the shop query.
		if (StringUtils.isBlank(userinfoCompname) && StringUtils.isBlank(userPhone) && StringUtils.isBlank(shopdeName)) {
			this.logger.error(CODE + ".check", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		String tenantCode = getTenantCode(request);
		// 商家名称
		if (StringUtils.isNotBlank(userinfoCompname)) {
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("tenantCode", tenantCode);
			param.put("userinfoCompname", userinfoCompname);
			// Every returned row whose userinfoCode differs from the given own code counts as a
			// duplicate. With userinfoCode null, any row at all fails the check.
			SupQueryResult<UmUserinfoReDomainBean> userinfoResult = userService.queryUserinfoPage(param);
			if (null != userinfoResult && ListUtil.isNotEmpty(userinfoResult.getList())) {
				for (UmUserinfoReDomainBean umUserinfoReDomainBean : userinfoResult.getList()) {
					if (!isSelf(userinfoCode, umUserinfoReDomainBean.getUserinfoCode())) {
						this.logger.error(CODE + ".check", "userinfoCompname已存在：" + userinfoCompname);
						return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商家名称【" + userinfoCompname + "】已存在");
					}
				}
			}
		}
		// 登录手机号
		if (StringUtils.isNotBlank(userPhone)) {
			// The phone is looked up as a single user in the tenant. It is a duplicate unless that
			// user belongs to userinfoCode.
			UmUserReDomainBean umUserReDomainBean = userService.getUserByUserPhone(userPhone, tenantCode);
			if (null != umUserReDomainBean && !isSelf(userinfoCode, umUserReDomainBean.getUserinfoCode())) {
				this.logger.error(CODE + ".check", "userPhone已存在：" + userPhone);
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "手机号【" + userPhone + "】已注册");
			}
		}
		// 店铺名称
		if (StringUtils.isNotBlank(shopdeName)) {
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("tenantCode", tenantCode);
			param.put("shopdeName", shopdeName);
			// Shops are matched on memberCode, the owning member, against the given own code.
			SupQueryResult<ScShopdeReDomain> shopdeResult = scShopdeService.queryShopdePage(param);
			if (null != shopdeResult && ListUtil.isNotEmpty(shopdeResult.getList())) {
				for (ScShopdeReDomain scShopdeReDomain : shopdeResult.getList()) {
					if (!isSelf(userinfoCode, scShopdeReDomain.getMemberCode())) {
						this.logger.error(CODE + ".check", "shopdeName已存在：" + shopdeName);
						return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "店铺名称【" + shopdeName + "】已存在");
					}
				}
			}
		}
		// The no-arg bean means success with no data.
		return new HtmlJsonReBean();
	}

	/**
	 * 注册信息必填项和查重：商家名称、登录手机号
	 */
	private HtmlJsonReBean checkRegister(HttpServletRequest request, UmUserDomainBean umUserDomainBean) {
		// Both fields are required here, whereas in check each one is optional.
		if (StringUtils.isBlank(umUserDomainBean.getUserinfoCompname())) {
			this.logger.error(CODE + ".checkRegister", "userinfoCompname is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商家名称为空");
		}
		if (StringUtils.isBlank(umUserDomainBean.getUserPhone())) {
			this.logger.error(CODE + ".checkRegister", "userPhone is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "手机号为空");
		}
		// Shop name and own code are passed as null, so during registration any match on name or
		// phone is a duplicate.
		return check(request, umUserDomainBean.getUserinfoCompname(), umUserDomainBean.getUserPhone(), null, null);
	}

	/**
	 * 开通会员：租户、资质、渠道和状态（待审核或正常）
	 */
	private HtmlJsonReBean openUserinfo(HttpServletRequest request, UmUserDomainBean umUserDomainBean,
			String userinfoQuality, boolean openFlag) {
		String tenantCode = getTenantCode(request);
		// The channel code is read from the request, and its name is resolved for that channel and
		// tenant through BaseInterUtil.
		String channelCode = BaseInterUtil.getChannelCode(request);
		umUserDomainBean.setTenantCode(tenantCode);
		umUserDomainBean.setUserinfoQuality(userinfoQuality);
		// User type is fixed to 0 for every registration made through this class.
		umUserDomainBean.setUserType(0);
		// Overwrites any state the caller set: true gives 0 (open), false gives 4 (pending).
		umUserDomainBean.setDataState(openFlag ? USERINFO_STATE_OPEN : USERINFO_STATE_CHECK);
		umUserDomainBean.setUserinfoChannelcode(channelCode);
		umUserDomainBean.setUserinfoChannelname(BaseInterUtil.getChannelName(channelCode, tenantCode));
		// A null reply becomes a generic error. A failed reply is logged but returned unchanged,
		// so its message reaches the caller.
		HtmlJsonReBean htmlJsonReBean = userService.sendOpenUserinfo(umUserDomainBean);
		if (null == htmlJsonReBean) {
			this.logger.error(CODE + ".openUserinfo", "sendOpenUserinfo is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "注册失败");
		}
		if (!htmlJsonReBean.isSuccess()) {
			this.logger.error(CODE + ".openUserinfo", "注册失败：" + htmlJsonReBean.getMsg());
		}
		return htmlJsonReBean;
	}

	/**
	 * 是否本会员自己的数据
	 */
	private boolean isSelf(String userinfoCode, String memberCode) {
		// A blank own code never matches, so on create every hit is a duplicate. For example,
		// ("U1","U1") is true, while (null,"U1") and ("U1","U2") are false.
		return StringUtils.isNotBlank(userinfoCode) && userinfoCode.equals(memberCode);
	}
}
