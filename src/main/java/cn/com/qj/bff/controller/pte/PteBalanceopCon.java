/*
 * Serves settlement-order JSON endpoints that check their input, add values taken from the request
 * and pass every operation to the injected PteBalanceopService, returning whatever it produces.
 * The single-record handlers reject a blank id. Save and update also require a logged-in
 * UserSession and set the tenant code from the request before calling the service. The two batch
 * endpoints receive order codes as a JSON array string, parse it into a list and pass that list to
 * the service together with the request's tenant code. When input is rejected, the HtmlJsonReBean
 * handlers log under the CODE prefix and answer with ERRORCODE, and the lookup handler answers
 * with null.
 */
package cn.com.qj.bff.controller.pte;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pte.PteBalanceopDomain;
import cn.com.qj.bff.domain.pte.PteBalanceopReDomain;
import cn.com.qj.bff.service.pte.PteBalanceopService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/pte/balanceop", name = "结算订单")
public class PteBalanceopCon extends SpringmvcController{
    /**
     * Prefix for log keys; each handler appends its own name, e.g. "pte.balanceop.con" +
     * ".saveBalanceop".
     */
    private static String CODE = "pte.balanceop.con";

    /**
     * Supplies the context name that the SpringmvcController base class requires subclasses to
     * provide.
     */
    @Override
    protected String getContext() {
        return "balanceop";
    }

    /**
     * Spring-injected service that carries out every save, lookup, update, delete, query and batch
     * call these handlers expose.
     */
    @Autowired
    private PteBalanceopService pteBalanceopService;

    /**
     * 添加结算订单
     * @param request
     * @param pteBalanceopDomain 结算订单对象
     * @return
     */
    @RequestMapping(value = "saveBalanceop.json", name = "增加结算订单")
    @ResponseBody
    public HtmlJsonReBean saveBalanceop(HttpServletRequest request, PteBalanceopDomain pteBalanceopDomain) {
        // A missing bound domain is answered with ERRORCODE before the session is looked up.
        if (null == pteBalanceopDomain) {
            this.logger.error(CODE + ".saveBalanceop", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Saving requires a logged-in user; the session is only checked for presence and is not
        // otherwise used here.
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".saveBalanceop", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"userSession is null");
        }
        // Replaces any tenantCode bound from request parameters with the one resolved from the
        // request, so the record is saved under that tenant.
        pteBalanceopDomain.setTenantCode(this.getTenantCode(request));
        return this.pteBalanceopService.saveBalanceop(pteBalanceopDomain);
    }

    /**
     * 根据主键ID查询结算订单信息
     * @param pteBalanceopId
     * @return
     */
    @RequestMapping(value = "getBalanceop.json", name = "获取结算订单信息")
    @ResponseBody
    public PteBalanceopReDomain getBalanceop(Integer pteBalanceopId) {
        // A blank id gets a null body rather than an HtmlJsonReBean, because this endpoint returns
        // the domain type directly.
        if (StringUtils.isBlank(pteBalanceopId)) {
            this.logger.error(CODE + ".getBalanceop", "param is null");
            return null;
        }
        return this.pteBalanceopService.getBalanceop(pteBalanceopId);
    }

    /**
     * 根据主键ID修改结算订单信息
     * @param request
     * @param pteBalanceopDomain  结算订单对象
     * @return
     */
    @RequestMapping(value = "updateBalanceop.json", name = "更新结算订单")
    @ResponseBody
    public HtmlJsonReBean updateBalanceop(HttpServletRequest request, PteBalanceopDomain pteBalanceopDomain) {
        if (null == pteBalanceopDomain) {
            this.logger.error(CODE + ".updateBalanceop", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".updateBalanceop", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        // Same tenant stamping as in save, so the update goes to the service carrying the
        // request's tenant code.
        pteBalanceopDomain.setTenantCode(this.getTenantCode(request));
        //执行更新方法
        return this.pteBalanceopService.updateBalanceop(pteBalanceopDomain);
    }

    /**
     * 根据主键ID删除结算订单信息
     * @param pteBalanceopId 结算订单ID
     * @return
     */
    @RequestMapping(value = "deleteBalanceop.json", name = "删除结算订单")
    @ResponseBody
    public HtmlJsonReBean deleteBalanceop(Integer pteBalanceopId) {
        if (StringUtils.isBlank(pteBalanceopId)) {
            this.logger.error(CODE + ".deleteBalanceop", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //执行删除方法
        return this.pteBalanceopService.deleteBalanceop(pteBalanceopId);
    }

    /**
     * 根据请求参数
     * 条件查询出结算订单分页列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryBalanceopPage.json", name = "查询结算订单分页列表")
    @ResponseBody
    public SupQueryResult<PteBalanceopReDomain> queryBalanceopPage(HttpServletRequest request) {
        // Request parameters become the query map; the order and fuzzy flags are added only when a
        // map was built.
        Map<String, Object> param = this.assemMapParam(request);
        if(null != param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        //只查询状态为1到5的结算订单
        param.put("dataStateStr", "1,2,3,4,5");
        return this.pteBalanceopService.queryBalanceopPage(param);
    }

    /**
     * 更新结算订单状态
     * @param pteBalanceopId 结算订单ID
     * @param dataState 数据状态（更新成什么状态）
     * @param oldDataState 数据状态（老数据状态）
     * @return
     */
    @RequestMapping(value = "updateBalanceopState.json", name = "更新结算订单状态")
    @ResponseBody
    public HtmlJsonReBean updateBalanceopState(String pteBalanceopId, Integer dataState, Integer oldDataState) {
        // The id arrives as a String and is converted with Integer.valueOf, which throws
        // NumberFormatException for non-numeric text; only blank text gets the ERRORCODE reply.
        if (StringUtils.isBlank(pteBalanceopId)) {
            this.logger.error(CODE + ".updateBalanceopState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //执行更新方法
        return this.pteBalanceopService.updateBalanceopState(Integer.valueOf(pteBalanceopId), dataState, oldDataState, null);
    }

    /**
     * 批量对账开始
     * @param request
     * @param balanceopCode 结算订单编号
     * @return
     */
    @RequestMapping(value = "updateBalanceopStateByBachCode.json", name = "批量对账开始")
    @ResponseBody
    public HtmlJsonReBean updateBalanceopStateByBachCode(HttpServletRequest request, String balanceopCode){
        // balanceopCode holds a JSON array of order codes, e.g. ["A1","A2"] parses to a
        // two-element list.
        if (StringUtils.isBlank(balanceopCode)) {
            this.logger.error(CODE + ".updateBalanceopStateByBachCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<String> balanceopCodeList = JsonUtil.buildNormalBinder().getJsonToList(balanceopCode, String.class);
        // A non-blank but empty array such as "[]" passes the first check and is rejected here
        // instead.
        if(ListUtil.isEmpty(balanceopCodeList)){
            this.logger.error(CODE + ".updateBalanceopStateByBachCode.balanceopCodeList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The whole list and the request's tenant code go to the service in one call; the trailing
        // null is passed through unchanged.
        return this.pteBalanceopService.sendUpdateBalanceopStateByBachCode(balanceopCodeList,this.getTenantCode(request),null);
    }

    /**
     * 批量对账完成
     * @param request
     * @param balanceopCode
     * @return
     */
    @RequestMapping(value = "saveBalanceopToBalancelistBatch.json", name = "批量对账完成")
    @ResponseBody
    public HtmlJsonReBean saveBalanceopToBalancelistBatch(HttpServletRequest request, String balanceopCode){
        // Same two-stage check as the batch start endpoint: blank text first, then an empty parsed
        // array.
        if (StringUtils.isBlank(balanceopCode)) {
            this.logger.error(CODE + ".saveBalanceopToBalancelistBatch", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<String> balanceopCodeList = JsonUtil.buildNormalBinder().getJsonToList(balanceopCode, String.class);
        if(ListUtil.isEmpty(balanceopCodeList)){
            this.logger.error(CODE + ".saveBalanceopToBalancelistBatch.balanceopCodeList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Completion is handed to the service in a single call covering the whole list and tenant.
        return this.pteBalanceopService.sendSaveBalanceopToBalancelistBatch(balanceopCodeList,this.getTenantCode(request),null);
    }
}
