/*
 * Reads positions from the backend, either as a filtered page or as one position found by tenant
 * and position code.
 */
package cn.com.qj.bff.service.org;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.org.OrgPositionReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class OrgPositionService extends SupperFacade {

	/**
	 * 职位 分页查询
	 */
	public SupQueryResult<OrgPositionReDomain> queryPositionPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.position.queryPositionPage");
		pmap.putParamToJson("map", map);
		// The whole filter map, paging keys included, is sent as one JSON parameter.
		return this.htmlIBaseService.sendReSupObject(pmap, OrgPositionReDomain.class);
	}

	/**
	 * 职位 通过code获取职位
	 */
	public OrgPositionReDomain getPositionByCode(String tenantCode, String positionCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.position.getPositionByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("positionCode", positionCode);
		// Tenant code goes first, then position code; the reply is mapped onto
		// OrgPositionReDomain.
		return this.htmlIBaseService.senReObject(pmap,
				OrgPositionReDomain.class);
	}
}
