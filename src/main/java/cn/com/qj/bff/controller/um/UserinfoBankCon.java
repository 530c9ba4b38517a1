/*
 * Offers JSON endpoints for user fund-channel account-opening records, storing them through
 * UmUserinfoBankService and, on update, opening the account through ChannelUserService. Save and
 * get require a UserSession, and save sets the channel and tenant codes from the request. Update
 * is a two-step flow. The record is updated locally first, and it is sent to the channel service
 * only if that update succeeds. The channel service's reply then decides whether the record is
 * marked state 2 with an error memo or state 3 with the returned sub-account numbers.
 */
package cn.com.qj.bff.controller.um;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.UmUserinfoBankDomain;
import cn.com.qj.bff.domain.um.UmUserinfoBankReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.cm.ChannelUserService;
import cn.com.qj.bff.service.um.UmUserinfoBankService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description 用户资金通道开户
 */
@Controller
@RequestMapping(value = "/web/um/userinfoBank", name = "用户资金通道开户")
public class UserinfoBankCon extends SpringmvcController {
    /**
     * Prefix for log keys, e.g. "um.userinfoBank.con" + ".updateUserinfoBank.channelUserInsert".
     */
    private static String CODE = "um.userinfoBank.con";

    @Override
    protected String getContext() {
        return "userinfoBank";
    }

    /**
     * Service used for the local save, lookup, query and state updates of these records.
     */
    @Autowired
    private UmUserinfoBankService umUserinfoBankService;

    /**
     * Service that receives the channel account-opening request built in updateUserinfoBank.
     */
    @Autowired
    private ChannelUserService channelUserService;

    /**
     * @Description 增加用户资金通道开户信息
     * @param request
     * @param umUserinfoBankDomain
     * @return
     */
    @RequestMapping(value = "saveUserinfoBank.json", name = "增加用户资金通道开户信息")
    @ResponseBody
    public HtmlJsonReBean saveUserinfoBank(HttpServletRequest request, UmUserinfoBankDomain umUserinfoBankDomain) {
        if (null == umUserinfoBankDomain) {
            this.logger.error(CODE + ".saveUserinfoBank", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".saveUserinfoBank", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Channel comes from BaseInterUtil and tenant from the base controller, replacing any
        // values bound from the form.
        umUserinfoBankDomain.setChannelCode(BaseInterUtil.getChannelCode(request));
        umUserinfoBankDomain.setTenantCode(this.getTenantCode(request));
        return umUserinfoBankService.saveUserinfoBank(umUserinfoBankDomain);
    }



    /**
     * @Description 根据表主键ID查询用户资金通道开户信息
     * @param request
     * @param userinfoBankId
     * @return
     */
    @RequestMapping(value = "getUserinfoBank.json", name = "获取用户资金通道开户信息")
    @ResponseBody
    public UmUserinfoBankReDomain getUserinfoBank(HttpServletRequest request, Integer userinfoBankId) {
        // The id is checked before the session, so a blank id returns null without a session
        // lookup.
        if (StringUtils.isBlank(userinfoBankId)) {
            this.logger.error(CODE + ".getUserinfoBank", "param is null");
            return null;
        }
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".getUserinfoBank", "UserSession is null");
            return null;
        }
        return this.umUserinfoBankService.getUserinfoBank(userinfoBankId);
    }


    /**
     * @Description 根据条件查询用户资金通道开户分页列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryUserinfoBankPage.json", name = "查询用户资金通道开户列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoBankReDomain> queryUserinfoBankPage(HttpServletRequest request) {
        // Request parameters go to the service unchanged; no extra flags or state filter are added
        // here.
        Map<String, Object> map = this.assemMapParam(request);
        return this.umUserinfoBankService.queryUserinfoBankPage(map);
    }

    /**
     * @Description 更新用户资金通道开户
     * @param request
     * @param userinfoBankjson
     * @return
     */
    @RequestMapping(value = "updateUserinfoBank.json", name = "更新用户资金通道开户")
    @ResponseBody
    public HtmlJsonReBean updateUserinfoBank(HttpServletRequest request, String userinfoBankjson)  {
        if (StringUtils.isBlank(userinfoBankjson)){
            this.logger.error(CODE + ".updateUserinfoBank", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The update arrives as one JSON string rather than as bound fields, and is parsed into
        // the domain here.
        UmUserinfoBankDomain umUserinfoBankDomain = JsonUtil.buildNormalBinder().getJsonToObject(userinfoBankjson, UmUserinfoBankDomain.class);
        HtmlJsonReBean htmlJsonReBean = umUserinfoBankService.updateUserinfoBank(umUserinfoBankDomain);
        // If the local update fails, its bean is returned and the channel service is never called.
        if(!htmlJsonReBean.isSuccess())
            return htmlJsonReBean;
        // Converts the domain to JSON and back into a map keyed by property name, then adds fixed
        // fchannelCode and proappCode values to form the channel request.
        Map<String,Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(umUserinfoBankDomain),String.class,Object.class);
        jsonToMap.put("fchannelCode","pingan");
        jsonToMap.put("proappCode","022");
        Map map = channelUserService.channelUserInsert(jsonToMap);
        logger.info(CODE+".updateUserinfoBank.channelUserInsert",JsonUtil.buildNormalBinder().toJson(map));
        // Only a "0000" code counts as success; a reply with no code also takes the failure
        // branch, because "0000".equals(null) is false.
        if(!"0000".equals(map.get("code"))){
            // String.valueOf turns an absent msg into the text "null", which is then stored as the
            // memo and returned.
            String msg =  String.valueOf(map.get("msg"));
            Map<String,Object> updateMap =  new HashMap<>();
            updateMap.put("memo",msg);
            // Failure sets state 2 with the memo, and the reply uses the literal code "error"
            // rather than ERRORCODE.
            umUserinfoBankService.updateUserinfoStateAndBankById(umUserinfoBankDomain.getUserinfoBankId(),2,null,updateMap);
            return new HtmlJsonReBean("error",msg);
        }else{
            // The two sub-account numbers from the reply are stored as userinfoBankOcode and
            // userinfoBankOcode1; a missing key would be stored as the text "null".
            String merSubAcctNo =   String.valueOf(map.get("merSubAcctNo"));
            String commonSubAcctNo =   String.valueOf(map.get("commonSubAcctNo"));
            Map<String,Object> updateMap =  new HashMap<>();
            updateMap.put("userinfoBankOcode",merSubAcctNo);
            updateMap.put("userinfoBankOcode1",commonSubAcctNo);
            // Success sets state 3 and returns the bean from that final update as the response.
            return umUserinfoBankService.updateUserinfoStateAndBankById(umUserinfoBankDomain.getUserinfoBankId(),3,null,updateMap);
        }
    }

}
