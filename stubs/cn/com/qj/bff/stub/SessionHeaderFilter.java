/*
 * Stand-in for the platform's sign-in service: takes the signed-in user as JSON from the
 * X-User-Session request header and puts it where SpringmvcController.getUserSession reads it.
 * Without the header nobody is signed in.
 */
package cn.com.qj.bff.stub;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.tool.util.JsonUtil;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;

@Component
public class SessionHeaderFilter extends OncePerRequestFilter {

	@Override
	protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
			throws ServletException, IOException {
		UserSession userSession = JsonUtil.buildNormalBinder().getJsonToObject(request.getHeader("X-User-Session"), UserSession.class);
		if (null != userSession) {
			request.setAttribute(SpringmvcController.USER_SESSION, userSession);
		}
		chain.doFilter(request, response);
	}
}
