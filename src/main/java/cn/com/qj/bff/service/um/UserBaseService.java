/*
 * Sends three um.userBase operations: checking a verification code, finding the role code for a
 * qualification, and pushing a user record out. Each builds one PostParamMap and returns the
 * inherited htmlIBaseService's reply, typed per call.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.UmUserDomainBean;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class UserBaseService extends SupperFacade {

	/**
	 * 校验验证码（返回flag、message）
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Object> checkExecuteRandomValidity(String randomType, String userPhone,
			String randomValue, String proappCode, String tenantCode, boolean deleteFlag) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"um.userBase.checkExecuteRandomValidity");
		pmap.putParam("randomType", randomType);
		pmap.putParam("userPhone", userPhone);
		pmap.putParam("randomValue", randomValue);
		pmap.putParam("proappCode", proappCode);
		pmap.putParam("tenantCode", tenantCode);
		// The boolean is boxed and sent as a plain parameter along with the five strings.
		pmap.putParam("deleteFlag", deleteFlag);
		// The reply is read as a raw Map and cast; per the method's comment it holds flag and
		// message entries.
		return (Map<String, Object>) this.htmlIBaseService.senReObject(pmap, Map.class);
	}

	/**
	 * 获取资质对应的角色代码
	 */
	public String getQualityCode(String tenantCode, String userinfoQuality) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"um.userBase.getQualityCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("userinfoQuality", userinfoQuality);
		// Returns the role code as a bare String mapped from the reply.
		return this.htmlIBaseService.senReObject(pmap, String.class);
	}

	/**
	 * 推送用户数据到大数据
	 */
	public HtmlJsonReBean sendUserBigData(UmUserDomainBean umUserDomainBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"um.userBase.sendUserBigData");
		pmap.putParamToJson("umUserDomainBean", umUserDomainBean);
		// The whole user bean travels as JSON, as in the user-opening calls of UserService.
		return this.htmlIBaseService.sendMesReBean(pmap);
	}
}
