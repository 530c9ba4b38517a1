/*
 * Sends user-warehouse paging queries to a remote service. The caller's filter map goes under
 * "map" on the userwh route.
 */
package cn.com.qj.bff.service.wh;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.wh.WhUserwhReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class WhUserwhService extends SupperFacade {

	/**
	 * 用户仓库 分页查询
	 */
	public SupQueryResult<WhUserwhReDomain> queryUserwhPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"wh.userwh.queryUserwhPage");
		pmap.putParamToJson("map", map);
		// Each row of the paged reply is mapped into a WhUserwhReDomain.
		return this.htmlIBaseService.sendReSupObject(pmap, WhUserwhReDomain.class);
	}
}
