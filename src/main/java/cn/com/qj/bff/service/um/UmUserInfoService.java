/*
 * Asks the backend how many user-profile records match a condition map.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class UmUserInfoService extends SupperFacade {

	/**
	 * 用户资料 按条件统计数量
	 */
	public Integer countUmUserInfoNum(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"um.userinfo.countUserinfo");
		pmap.putParamToJson("map", map);
		// The count comes back as an Integer mapped from the reply.
		return this.htmlIBaseService.senReObject(pmap, Integer.class);
	}
}
