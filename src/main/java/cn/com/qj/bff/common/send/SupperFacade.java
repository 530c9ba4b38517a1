/*
 * Base class for services, giving each one an injected HtmlIBaseService for backend calls.
 */
package cn.com.qj.bff.common.send;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 服务类基类：持有后台服务调用客户端
 */
public class SupperFacade {

	@Autowired
	protected HtmlIBaseService htmlIBaseService;
}
