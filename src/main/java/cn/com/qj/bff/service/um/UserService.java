/*
 * Forwards user-profile, login-user and user-application operations to the backend. Each method
 * builds a PostParamMap with an operation code from the um.userinfo, um.user, um.userBase or
 * um.userinfoapply groups, adds its arguments, and returns the inherited htmlIBaseService's reply.
 * Writes return an HtmlJsonReBean, lookups a typed bean, page queries a SupQueryResult, and list
 * queries a plain List. Objects and filter maps go as JSON; ids, codes and states go as plain
 * parameters.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoapplyDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class UserService extends SupperFacade {

	/**
	 * 用户资料 分页查询
	 */
	public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"um.userinfo.queryUserinfoPage");
		pmap.putParamToJson("map", map);
		// Paged variant: the result wraps rows typed as UmUserinfoReDomainBean.
		return this.htmlIBaseService.sendReSupObject(pmap, UmUserinfoReDomainBean.class);
	}

	/**
	 * 用户资料 列表查询
	 */
	public List<UmUserinfoReDomainBean> queryUserinfoList(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"um.userinfo.queryUserinfoList");
		pmap.putParamToJson("map", map);
		// getForList returns a plain List instead of a SupQueryResult, so there is no total in the
		// reply.
		return this.htmlIBaseService.getForList(pmap, UmUserinfoReDomainBean.class);
	}

	/**
	 * 用户资料 获取单条信息
	 */
	public UmUserinfoReDomainBean getUserinfo(Integer userinfoId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"um.userinfo.getUserinfo");
		pmap.putParam("userinfoId", userinfoId);
		// Looks up by numeric id; getUserinfoByCode below looks up by code within a tenant.
		return this.htmlIBaseService.senReObject(pmap,
				UmUserinfoReDomainBean.class);
	}

	/**
	 * 用户资料 通过code获取
	 */
	public UmUserinfoReDomainBean getUserinfoByCode(String userinfoCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"um.userinfo.getUserinfoByCode");
		pmap.putParam("userinfoCode", userinfoCode);
		pmap.putParam("tenantCode", tenantCode);
		// Argument order is code then tenant, the reverse of the org services' lookups, so callers
		// must not swap them.
		return this.htmlIBaseService.senReObject(pmap,
				UmUserinfoReDomainBean.class);
	}

	/**
	 * 用户资料 修改状态
	 */
	public HtmlJsonReBean updateUserinfoState(Integer userinfoId, Integer dataState,
			Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"um.userinfo.updateUserinfoState");
		pmap.putParam("userinfoId", userinfoId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		// The expected old state goes with the new one, and the extra map rides along as JSON.
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 用户资料 修改
	 */
	public HtmlJsonReBean updateUserinfo(UmUserinfoDomainBean umUserinfoDomainBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"um.userinfo.updateUserinfo");
		pmap.putParamToJson("umUserinfoDomainBean", umUserinfoDomainBean);
		// updateUserinfo and updateUserinfoByUserinfoCode send the same bean under the same key
		// but to different operation codes; only the operation code differs.
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 用户资料 通过userinfoCode修改
	 */
	public HtmlJsonReBean updateUserinfoByUserinfoCode(UmUserinfoDomainBean umUserinfoDomainBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"um.userinfo.updateUserinfoByUserinfoCode");
		pmap.putParamToJson("umUserinfoDomainBean", umUserinfoDomainBean);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 用户资料 删除
	 */
	public HtmlJsonReBean deleteUserinfo(Integer userinfoId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"um.userinfo.deleteUserinfo");
		pmap.putParam("userinfoId", userinfoId);
		// Deletes by numeric id; there is no by-code variant in this class.
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 开通用户（用户资料及登录用户），返回userinfoCode
	 */
	public HtmlJsonReBean sendOpenUserinfo(UmUserDomainBean umUserDomainBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"um.userBase.sendOpenUserinfo");
		pmap.putParamToJson("umUserDomainBean", umUserDomainBean);
		// Uses a um.userBase operation code even though this class is the user service; per its
		// comment the reply carries the new userinfoCode.
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 开通操作员（登录用户）
	 */
	public HtmlJsonReBean sendOpenOperator(UmUserDomainBean umUserDomainBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"um.userBase.sendOpenOperator");
		pmap.putParamToJson("umUserDomainBean", umUserDomainBean);
		// Same bean and key as sendOpenUserinfo, but a different operation code.
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 修改用户资料下服务人员的状态
	 */
	public HtmlJsonReBean updateWaiterDataState(String userinfoCode, String tenantCode,
			String dataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"um.userBase.updateWaiterDataState");
		pmap.putParam("userinfoCode", userinfoCode);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("dataState", dataState);
		// dataState is a String here, while updateUserinfoState takes Integer states.
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 用户申请 修改上级用户
	 */
	public HtmlJsonReBean updateUserinfoapplyParentCode(UmUserinfoapplyDomain umUserinfoapplyDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"um.userinfoapply.updateUserinfoapplyParentCode");
		pmap.putParamToJson("umUserinfoapplyDomain", umUserinfoapplyDomain);
		// The whole application object goes as JSON; the parent code inside it is the value being
		// changed.
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 登录用户 分页查询
	 */
	public SupQueryResult<UmUserReDomainBean> queryUserPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"um.user.queryUserPage");
		pmap.putParamToJson("map", map);
		// Login-user page; rows are typed as UmUserReDomainBean, not as profile beans.
		return this.htmlIBaseService.sendReSupObject(pmap, UmUserReDomainBean.class);
	}

	/**
	 * 登录用户 列表查询
	 */
	public List<UmUserReDomainBean> queryUserList(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"um.user.queryUserList");
		pmap.putParamToJson("map", map);
		// Plain List without a total, like queryUserinfoList.
		return this.htmlIBaseService.getForList(pmap, UmUserReDomainBean.class);
	}

	/**
	 * 登录用户 通过手机号获取
	 */
	public UmUserReDomainBean getUserByUserPhone(String userPhone, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"um.user.getUserByUserPhone");
		pmap.putParam("userPhone", userPhone);
		pmap.putParam("tenantCode", tenantCode);
		// Phone comes before tenant code, so the same phone in two tenants gives two different
		// users.
		return this.htmlIBaseService.senReObject(pmap,
				UmUserReDomainBean.class);
	}

	/**
	 * 登录用户 通过code获取
	 */
	public UmUserReDomainBean getUserByUserCode(String userCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"um.user.getUserByUserCode");
		pmap.putParam("userCode", userCode);
		pmap.putParam("tenantCode", tenantCode);
		// Code then tenant, the same order as getUserByUserPhone.
		return this.htmlIBaseService.senReObject(pmap,
				UmUserReDomainBean.class);
	}

	/**
	 * 登录用户 保存，返回保存后的用户（JSON）
	 */
	public HtmlJsonReBean saveUser(UmUserDomainBean umUserDomainBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"um.user.saveUser");
		pmap.putParamToJson("umUserDomainBean", umUserDomainBean);
		// Per the method's comment the saved user comes back as JSON inside the reply bean.
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 登录用户 修改
	 */
	public HtmlJsonReBean updateUser(UmUserDomainBean umUserDomainBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"um.user.updateUser");
		pmap.putParamToJson("umUserDomainBean", umUserDomainBean);
		// The whole bean is sent as JSON, so null fields go through as well.
		return this.htmlIBaseService.sendMesReBean(pmap);
	}
}
