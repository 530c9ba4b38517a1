/*
 * Sends paged queries for summary data to a remote service through the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.da;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.da.DaOpsumReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class DaOpsumService extends SupperFacade {

	/**
	 * 汇总数据 分页查询
	 */
	public SupQueryResult<DaOpsumReDomain> queryOpsumPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"da.opsum.queryOpsumPage");
		// saveUserinfoSumThread calls this with tenant, date, type and dimension code, and reads
		// only the first row's opsumCode.
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendReSupObject(pmap, DaOpsumReDomain.class);
	}
}
