/*
 * Sends outer-account paging queries and updates to a remote service through htmlIBaseService. The
 * query returns VdFaccountOuterDomain rows, the same type the update method takes, and the update
 * returns the remote status bean.
 */
package cn.com.qj.bff.service.vd;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.vd.VdFaccountOuterDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class VdFaccountOuterService extends SupperFacade {

	/**
	 * 外部账户 分页查询
	 */
	public SupQueryResult<VdFaccountOuterDomain> queryFaccountOuterPageNew(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"vd.faccountOuter.queryFaccountOuterPageNew");
		pmap.putParamToJson("map", map);
		// The paged reply uses the full domain type rather than a separate Re type as the other
		// services do.
		return this.htmlIBaseService.sendReSupObject(pmap, VdFaccountOuterDomain.class);
	}

	/**
	 * 外部账户 修改
	 */
	public HtmlJsonReBean updateFaccountOuter(VdFaccountOuterDomain vdFaccountOuterDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"vd.faccountOuter.updateFaccountOuter");
		// The domain object is attached under "vdFaccountOuterDomain" as one parameter.
		pmap.putParamToJson("vdFaccountOuterDomain", vdFaccountOuterDomain);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}
}
