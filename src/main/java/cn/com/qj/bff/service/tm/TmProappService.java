/*
 * Sends paged queries for application environments to a remote service. The filter map goes under
 * "map" on the proappEnv route.
 */
package cn.com.qj.bff.service.tm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.tm.TmProappEnvReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class TmProappService extends SupperFacade {

	/**
	 * 应用环境 分页查询
	 */
	public SupQueryResult<TmProappEnvReDomain> queryProappEnvPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"tm.proappEnv.queryProappEnvPage");
		pmap.putParamToJson("map", map);
		// Rows are typed as TmProappEnvReDomain, though the class is named for a different entity.
		return this.htmlIBaseService.sendReSupObject(pmap, TmProappEnvReDomain.class);
	}
}
