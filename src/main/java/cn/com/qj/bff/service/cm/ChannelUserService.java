/*
 * Forwards a channel-user insert to the remote "cmc.channelUser.channelUserInsert" API and returns
 * the reply read as a plain Map.
 */
package cn.com.qj.bff.service.cm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class ChannelUserService extends SupperFacade{
	
	public Map channelUserInsert(Map<String,Object> map){
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cmc.channelUser.channelUserInsert");
		pmap.putParamToJson("map",map);
		// fchannelCode is copied out of the map as its own top-level parameter as well; if the key
		// is absent, null is sent.
		pmap.putParam("fchannelCode",map.get("fchannelCode"));
		return this.htmlIBaseService.senReObject(pmap, Map.class);
	}

	
}
