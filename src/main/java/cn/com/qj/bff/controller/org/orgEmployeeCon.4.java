package cn.com.qj.bff.controller.org;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.org.OrgCompanyReDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.org.OrgPositionReDomain;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.org.OrgCompanyService;
import cn.com.qj.bff.service.org.OrgEmployeeService;
import cn.com.qj.bff.service.org.OrgPositionService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/org/employee", name = "员工服务")
public class orgEmployeeCon extends SpringmvcController {

    private static String CODE = "org.employee.con";

    @Autowired
    private OrgEmployeeService orgEmployeeService;

    @Autowired
    private OrgCompanyService orgCompanyService;

    @Autowired
    private UserService userService;

    @Autowired
    private OrgPositionService orgPositionService;

    String keyvalue = "DdFalgSetting-key";

    /**
     * 员工批量增加
     *
     * @param request
     * @param orgEmployeeDomainStr 员工列表JSON
     * @return 未能保存的员工列表
     */
    @RequestMapping(value = "saveEmployeePlusBatch.json", name = "批量增加员工服务")
    @ResponseBody
    public HtmlJsonReBean saveEmployeePlusBatch(HttpServletRequest request, String orgEmployeeDomainStr) {
        if (StringUtils.isBlank(orgEmployeeDomainStr)) {
            logger.error(CODE + ".saveEmployee", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<OrgEmployeeDomain> orgEmployeeDomainList = JsonUtil.buildNormalBinder().getJsonToList(orgEmployeeDomainStr, OrgEmployeeDomain.class);
        if (ListUtil.isEmpty(orgEmployeeDomainList)) {
            logger.error(CODE + ".saveEmployee", "param is nullStr" + orgEmployeeDomainStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> mapStr = new HashMap<>();
        Map<String, Object> mapEmp = new HashMap<>();
        String tenantCode = this.getTenantCode(request);
        mapEmp.put("tenantCode", tenantCode);
        List<OrgEmployeeDomain> orgEmployeeDomainListStr = new ArrayList<>();
        String channelCode = BaseInterUtil.getChannelCode(request);
        String channelName = BaseInterUtil.getChannelName(channelCode, tenantCode);
        for (OrgEmployeeDomain orgEmployeeDomain : orgEmployeeDomainList) {
            orgEmployeeDomain.setChannelCode(channelCode);
            orgEmployeeDomain.setChannelName(channelName);
            //判断员工手机号在系统中是否存在
            mapEmp.put("employeePhone", orgEmployeeDomain.getEmployeePhone());
            SupQueryResult<OrgEmployeeReDomain> orgEmployeeReDomainSupQueryResult = orgEmployeeService.queryEmployeePage(mapEmp);
            if (ListUtil.isNotEmpty(orgEmployeeReDomainSupQueryResult.getList())) {
                orgEmployeeDomainListStr.add(orgEmployeeDomain);
                logger.error(CODE + ".saveEmployeePlusBatchGS===========9", JsonUtil.buildNormalBinder().toJson(orgEmployeeDomainListStr));
                continue;
            }

            //职能岗位名称取配置
            String positionName = SupDisUtil.getMap(keyvalue, tenantCode + "-company-positionTwo");
            if (StringUtils.isBlank(positionName)) {
                positionName = SupDisUtil.getMap(keyvalue, "00000000-company-positionTwo");
            }
            //根据公司简称获取公司信息
            mapStr.put("tenantCode", tenantCode);
            mapStr.put("companyName", orgEmployeeDomain.getCompanyShortname());
            SupQueryResult<OrgCompanyReDomain> orgCompanyReDomainSupQueryResult = orgCompanyService.queryCompanyPage(mapStr);
            if (ListUtil.isEmpty(orgCompanyReDomainSupQueryResult.getList())) {
                orgEmployeeDomainListStr.add(orgEmployeeDomain);
                logger.error(CODE + ".saveEmployeePlusBatch=============2", JsonUtil.buildNormalBinder().toJson(orgEmployeeDomainListStr));
                continue;
            }
            OrgCompanyReDomain orgCompanyReDomain = orgCompanyReDomainSupQueryResult.getList().get(0);
            orgEmployeeDomain.setCompanyCode(orgCompanyReDomain.getCompanyCode());
            //根据公司code查询岗位
            Map<String, Object> positionmap = new HashMap<>();
            positionmap.put("positionName", positionName);
            positionmap.put("companyCode", orgEmployeeDomain.getCompanyCode());
            positionmap.put("tenantCode", tenantCode);
            List<OrgPositionReDomain> pList = orgPositionService.queryPositionPage(positionmap).getList();
            if (ListUtil.isEmpty(pList)) {
                orgEmployeeDomainListStr.add(orgEmployeeDomain);
                logger.error(CODE + ".saveEmployeePlusBatch==============3", JsonUtil.buildNormalBinder().toJson(orgEmployeeDomainListStr));
                continue;
            }
            OrgPositionReDomain orgPosition = pList.get(0);
            orgEmployeeDomain.setPositionName(orgPosition.getPositionName());
            orgEmployeeDomain.setPositionCode(orgPosition.getPositionCode());
            orgEmployeeDomain.setTenantCode(tenantCode);

            String userPassword = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-default-password");
            if (StringUtils.isNotBlank(userPassword)) {
                orgEmployeeDomain.setUserPwsswd(userPassword);

            }
            String password = orgEmployeeDomain.getUserPwsswd();
            if (StringUtils.isBlank(password)) {
                password = "Yx123456";
            }
            //获取用户code
            String userCode = orgEmployeeDomain.getUserCode();
            //根据手机号查询用户，是不是平台已存在
            UmUserReDomainBean userByUserPhone = userService.getUserByUserPhone(orgEmployeeDomain.getEmployeePhone(), orgEmployeeDomain.getTenantCode());
            UmUserReDomainBean umUserReDomainBean = null;
            HtmlJsonReBean htmlJsonReBean;
            if (null == userByUserPhone) {

                htmlJsonReBean = this.saveUmuser(orgEmployeeDomain.getEmployeeName(), orgEmployeeDomain.getEmployeePhone(), password, 1, orgEmployeeDomain.getTenantCode(), null, orgPosition.getRoleCode(), orgEmployeeDomain.getCompanyCode(), orgEmployeeDomain.getCompanyShortname(), channelCode, channelName);

                if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                    orgEmployeeDomainListStr.add(orgEmployeeDomain);
                    continue;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("userPhone", orgEmployeeDomain.getEmployeePhone());
                map.put("tenantCode", orgEmployeeDomain.getTenantCode());
                map.put("userPcode", String.valueOf(htmlJsonReBean.getDataObj()));

                List<UmUserReDomainBean> umUserReDomainBeans = userService.queryUserList(map);

                if (ListUtil.isEmpty(umUserReDomainBeans)) {
                    orgEmployeeDomainListStr.add(orgEmployeeDomain);
                    logger.error(CODE + ".saveEmployeePlusBatch=================4>", JsonUtil.buildNormalBinder().toJson(orgEmployeeDomainListStr));
                    continue;
                }
                umUserReDomainBean = umUserReDomainBeans.get(0);
                orgEmployeeDomain.setUserCode(umUserReDomainBean.getUserCode());
                orgEmployeeDomain.setUserinfoCode(umUserReDomainBean.getUserPcode());
            } else {

                UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(userByUserPhone.getUserPcode(), orgEmployeeDomain.getTenantCode());
                if (null != userinfoByCode) {
                    userByUserPhone.setRoleCode(orgPosition.getRoleCode());
                    userByUserPhone.setTenantCode(tenantCode);
                    userByUserPhone.setUserinfoParentCode(orgCompanyReDomain.getCompanyCode());
                    htmlJsonReBean = userService.updateUser(userByUserPhone);
                    if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                        orgEmployeeDomainListStr.add(orgEmployeeDomain);
                        logger.error(CODE + ".saveEmployeePlusBatch==============6", JsonUtil.buildNormalBinder().toJson(orgEmployeeDomainListStr));
                        continue;
                    }
                    //更新服务人员数据状态和用户资料状态
                    if (StringUtils.isNotBlank(String.valueOf(userinfoByCode.getUserinfoId())) && StringUtils.isNotBlank(userByUserPhone.getUserPcode()) && StringUtils.isNotBlank(userByUserPhone.getTenantCode())) {
                        Map<String, Object> companyMap = new HashMap<String, Object>(2);
                        companyMap.put("userinfoParentCode", orgCompanyReDomain.getCompanyCode());
                        companyMap.put("userinfoParentName", orgCompanyReDomain.getCompanyName());

                        userService.updateWaiterDataState(userByUserPhone.getUserPcode(), userByUserPhone.getTenantCode(), "0");
                        userService.updateUserinfoState(userinfoByCode.getUserinfoId(), 0, -1, companyMap);
                    }

                    orgEmployeeDomain.setUserCode(userByUserPhone.getUserCode());
                    orgEmployeeDomain.setUserinfoCode(userByUserPhone.getUserPcode());

                } else {
                    orgEmployeeDomainListStr.add(orgEmployeeDomain);
                    logger.error(CODE + ".saveEmployeePlusBatch===============5", JsonUtil.buildNormalBinder().toJson(orgEmployeeDomainListStr));
                    continue;
                }
            }

            HtmlJsonReBean employee = orgEmployeeService.saveEmployee(orgEmployeeDomain);
            if (null == employee || !employee.isSuccess()) {
                orgEmployeeDomainListStr.add(orgEmployeeDomain);
                logger.error(CODE + ".saveEmployeePlusBatch==============7", JsonUtil.buildNormalBinder().toJson(orgEmployeeDomainListStr));
                continue;
            }

        }

        return new HtmlJsonReBean(orgEmployeeDomainListStr);
    }


    /**
     * 员工批量增加（公司端）
     *
     * @param request
     * @param orgEmployeeDomainStr 员工列表JSON
     * @return 未能保存的员工列表
     */
    @RequestMapping(value = "saveEmployeePlusBatchGS.json", name = "批量增加员工服务-公司端")
    @ResponseBody
    public HtmlJsonReBean saveEmployeePlusBatchGS(HttpServletRequest request, String orgEmployeeDomainStr) {
        if (StringUtils.isBlank(orgEmployeeDomainStr)) {
            logger.error(CODE + ".saveEmployee", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<OrgEmployeeDomain> orgEmployeeDomainList = JsonUtil.buildNormalBinder().getJsonToList(orgEmployeeDomainStr, OrgEmployeeDomain.class);
        if (ListUtil.isEmpty(orgEmployeeDomainList)) {
            logger.error(CODE + ".saveEmployee", "param is nullStr" + orgEmployeeDomainStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> mapStr = new HashMap<>();
        Map<String, Object> mapEmp = new HashMap<>();
        String tenantCode = this.getTenantCode(request);
        mapEmp.put("tenantCode", tenantCode);
        List<OrgEmployeeDomain> orgEmployeeDomainListStr = new ArrayList<>();
        String channelCode = BaseInterUtil.getChannelCode(request);
        String channelName = BaseInterUtil.getChannelName(channelCode, tenantCode);
        for (OrgEmployeeDomain orgEmployeeDomain : orgEmployeeDomainList) {
            orgEmployeeDomain.setChannelCode(channelCode);
            orgEmployeeDomain.setChannelName(channelName);

            //只能添加本公司的员工
            UserSession userSession = getUserSession(request);
            if (null != userSession && StringUtils.isNotBlank(orgEmployeeDomain.getCompanyShortname()) && !orgEmployeeDomain.getCompanyShortname().equals(userSession.getMerberCompname())) {
                orgEmployeeDomainListStr.add(orgEmployeeDomain);
                logger.error(CODE + ".saveEmployeePlusBatchGS=============8", JsonUtil.buildNormalBinder().toJson(orgEmployeeDomainListStr));
                continue;
            }

            //判断员工手机号在系统中是否存在
            mapEmp.put("employeePhone", orgEmployeeDomain.getEmployeePhone());
            SupQueryResult<OrgEmployeeReDomain> orgEmployeeReDomainSupQueryResult = orgEmployeeService.queryEmployeePage(mapEmp);
            if (ListUtil.isNotEmpty(orgEmployeeReDomainSupQueryResult.getList())) {
                orgEmployeeDomainListStr.add(orgEmployeeDomain);
                logger.error(CODE + ".saveEmployeePlusBatchGS===========9", JsonUtil.buildNormalBinder().toJson(orgEmployeeDomainListStr));
                continue;
            }
            //职能岗位名称取配置
            String positionName = SupDisUtil.getMap(keyvalue, tenantCode + "-company-positionOne");
            if (StringUtils.isBlank(positionName)) {
                positionName = SupDisUtil.getMap(keyvalue, "00000000-company-positionOne");
            }
            //根据公司简称获取公司信息
            mapStr.put("tenantCode", tenantCode);
            mapStr.put("companyName", orgEmployeeDomain.getCompanyShortname());
            SupQueryResult<OrgCompanyReDomain> orgCompanyReDomainSupQueryResult = orgCompanyService.queryCompanyPage(mapStr);
            if (ListUtil.isEmpty(orgCompanyReDomainSupQueryResult.getList())) {
                orgEmployeeDomainListStr.add(orgEmployeeDomain);
                logger.error(CODE + ".saveEmployeePlusBatchGS=============2", JsonUtil.buildNormalBinder().toJson(orgEmployeeDomainListStr));
                continue;
            }
            orgEmployeeDomain.setCompanyCode(orgCompanyReDomainSupQueryResult.getList().get(0).getCompanyCode());
            //根据公司code查询岗位
            Map<String, Object> positionmap = new HashMap<>();
            positionmap.put("positionName", positionName);
            positionmap.put("companyCode", orgEmployeeDomain.getCompanyCode());
            positionmap.put("tenantCode", tenantCode);
            List<OrgPositionReDomain> pList = orgPositionService.queryPositionPage(positionmap).getList();
            if (ListUtil.isEmpty(pList)) {
                orgEmployeeDomainListStr.add(orgEmployeeDomain);
                logger.error(CODE + ".saveEmployeePlusBatchGS==============3", JsonUtil.buildNormalBinder().toJson(orgEmployeeDomainListStr));
                continue;
            }
            OrgPositionReDomain orgPosition = pList.get(0);
            orgEmployeeDomain.setPositionName(orgPosition.getPositionName());
            orgEmployeeDomain.setPositionCode(orgPosition.getPositionCode());
            orgEmployeeDomain.setTenantCode(tenantCode);

            //获取用户code
            String userCode = orgEmployeeDomain.getUserCode();
            String password = orgEmployeeDomain.getUserPwsswd();
            if (StringUtils.isBlank(password)) {
                password = "123456";
            }
            UmUserReDomainBean umUserReDomainBean = null;
            //未传用户code时新建用户，否则更新已有用户
            if (StringUtils.isBlank(userCode)) {
                HtmlJsonReBean htmlJsonReBean = this.saveUmuser(orgEmployeeDomain.getEmployeeName(), orgEmployeeDomain.getEmployeePhone(), password, 1, orgEmployeeDomain.getTenantCode(), null, orgPosition.getRoleCode(), orgEmployeeDomain.getCompanyCode(), orgEmployeeDomain.getCompanyShortname(), channelCode, channelName);
                if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                    orgEmployeeDomainListStr.add(orgEmployeeDomain);
                    continue;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("userPhone", orgEmployeeDomain.getEmployeePhone());
                map.put("tenantCode", orgEmployeeDomain.getTenantCode());
                map.put("userPcode", String.valueOf(htmlJsonReBean.getDataObj()));
                List<UmUserReDomainBean> umUserReDomainBeans = userService.queryUserList(map);
                if (ListUtil.isEmpty(umUserReDomainBeans)) {
                    orgEmployeeDomainListStr.add(orgEmployeeDomain);
                    logger.error(CODE + ".saveEmployeePlusBatchGS=================4>", JsonUtil.buildNormalBinder().toJson(orgEmployeeDomainListStr));
                    continue;
                }
                umUserReDomainBean = umUserReDomainBeans.get(0);
                userCode = umUserReDomainBean.getUserCode();
                orgEmployeeDomain.setUserCode(userCode);
                orgEmployeeDomain.setUserinfoCode(umUserReDomainBean.getUserPcode());
            } else {
                umUserReDomainBean = userService.getUserByUserCode(userCode, orgEmployeeDomain.getTenantCode());
                if (null != umUserReDomainBean) {
                    umUserReDomainBean.setRoleCode(orgPosition.getRoleCode());
                    umUserReDomainBean.setTenantCode(tenantCode);
                    HtmlJsonReBean htmlJsonReBean = userService.updateUser(umUserReDomainBean);
                    if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                        orgEmployeeDomainListStr.add(orgEmployeeDomain);
                        logger.error(CODE + ".saveEmployeePlusBatchGS==============6", JsonUtil.buildNormalBinder().toJson(orgEmployeeDomainListStr));
                        continue;
                    }
                } else {
                    orgEmployeeDomainListStr.add(orgEmployeeDomain);
                    logger.error(CODE + ".saveEmployeePlusBatchGS===============5", JsonUtil.buildNormalBinder().toJson(orgEmployeeDomainListStr));
                    continue;
                }
            }

            orgEmployeeDomain.setUserCode(umUserReDomainBean.getUserCode());
            orgEmployeeDomain.setUserinfoCode(umUserReDomainBean.getUserPcode());
            HtmlJsonReBean employee = orgEmployeeService.saveEmployee(orgEmployeeDomain);
            if (null == employee || !employee.isSuccess()) {
                orgEmployeeDomainListStr.add(orgEmployeeDomain);
                logger.error(CODE + ".saveEmployeePlusBatchGS==============7", JsonUtil.buildNormalBinder().toJson(orgEmployeeDomainListStr));
                continue;
            }

        }

        return new HtmlJsonReBean(orgEmployeeDomainListStr);
    }
}
