/*
 * Sends a site save request to a remote service and returns the service's HtmlJsonReBean status
 * unchanged.
 */
package cn.com.qj.bff.service.cms;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.cms.CmsTginfoDomain;

import org.springframework.stereotype.Repository;

@Repository
public class CmsTginfoService extends SupperFacade {

	/**
	 * 站点 保存
	 */
	public HtmlJsonReBean saveTginfo(CmsTginfoDomain cmsTginfoDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"cms.tginfo.saveTginfo");
		// The domain object is attached under its own key, so the caller fills in every field
		// before the call.
		pmap.putParamToJson("cmsTginfoDomain", cmsTginfoDomain);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}
}
