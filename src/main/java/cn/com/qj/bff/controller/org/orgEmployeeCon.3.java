package cn.com.qj.bff.controller.org;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.org.OrgCompanyReDomain;
import cn.com.qj.bff.domain.org.OrgDepartReDomain;
import cn.com.qj.bff.domain.org.OrgDepartempDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeDomain;
import cn.com.qj.bff.domain.org.OrgGroupReDomain;
import cn.com.qj.bff.domain.org.OrgGroupempDomain;
import cn.com.qj.bff.domain.org.OrgPositionReDomain;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.org.OrgCompanyService;
import cn.com.qj.bff.service.org.OrgDepartService;
import cn.com.qj.bff.service.org.OrgEmployeeService;
import cn.com.qj.bff.service.org.OrgGroupService;
import cn.com.qj.bff.service.org.OrgPositionService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 说明： 员工
 */

@Controller
@RequestMapping(value = "/web/org/employee", name = "员工服务")
public class orgEmployeeCon extends SpringmvcController {
    private static String CODE = "org.employee.con";

    @Autowired
    private OrgEmployeeService orgEmployeeService;//员工
    @Autowired
    private OrgCompanyService orgCompanyService;//公司服务接口

    @Autowired
    private UserService userService;

    @Autowired
    private OrgDepartService orgDepartService;

    //群组服务接口
    @Autowired
    private OrgGroupService orgGroupService;

    //职位服务接口
    @Autowired
    private OrgPositionService orgPositionService;

    String keyvalue = "DdFalgSetting-key";

    @RequestMapping(value = "/saveEmployeePlusGS.json", name = "增加员工服务-公司端")
    @ResponseBody
    public HtmlJsonReBean saveEmployeePlusGS(HttpServletRequest request, OrgEmployeeDomain orgEmployeeDomain) {
        if (null == orgEmployeeDomain) {
            this.logger.error(CODE + ".saveEmployee", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> param = this.assemMapParam(request);
        String tenantCode = getTenantCode(request);
        //判断用户信息数据权限
        UserSession userSession = this.getUserSession(request);

        orgEmployeeDomain.setCompanyCode(userSession.getUserPcode());
        orgEmployeeDomain.setCompanyShortname(userSession.getMerberCompname());
        String channelCode = BaseInterUtil.getChannelCode(request);
        String channelName = BaseInterUtil.getChannelName(channelCode, tenantCode);
        orgEmployeeDomain.setChannelCode(channelCode);
        orgEmployeeDomain.setChannelName(channelName);
        if (StringUtils.isNotBlank((String) param.get("companyPositionCode"))) {
            Map<String, Object> positionmap = new HashMap<>();
            positionmap.put("positionCode", param.get("companyPositionCode"));
            positionmap.put("positionType", "0");
            positionmap.put("companyCode", orgEmployeeDomain.getCompanyCode());
            positionmap.put("positionShortcode", orgEmployeeDomain.getCompanyCode());
            positionmap.put("tenantCode", tenantCode);
            List<OrgPositionReDomain> pList = orgPositionService.queryPositionPage(positionmap).getList();
            if (null == pList || pList.size() <= 0) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "公司职位不存在");
            }
            OrgPositionReDomain orgPosition = pList.get(0);
            orgEmployeeDomain.setPositionName(orgPosition.getPositionName());
            orgEmployeeDomain.setPositionCode(orgPosition.getPositionCode());
            orgEmployeeDomain.setTenantCode(getTenantCode(request));
            // 员工是否存在    ，不存在  到 用户表引用添加一个用户
            String userCode = orgEmployeeDomain.getUserCode();
            UmUserReDomainBean umUserReDomainBean = null;
            if (StringUtils.isBlank(userCode)) {
                HtmlJsonReBean htmlJsonReBean = this.saveUmuser(orgEmployeeDomain.getEmployeeName(), orgEmployeeDomain.getEmployeePhone(), orgEmployeeDomain.getUserPwsswd(), 1, orgEmployeeDomain.getTenantCode(), null, orgPosition.getRoleCode(), orgEmployeeDomain.getCompanyCode(), orgEmployeeDomain.getCompanyShortname(), channelCode, channelName);
                if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                    return htmlJsonReBean;
                }
                Map<String, Object> map = new HashMap();
                map.put("userPhone", orgEmployeeDomain.getEmployeePhone());
                map.put("tenantCode", orgEmployeeDomain.getTenantCode());
                map.put("userPcode", String.valueOf(htmlJsonReBean.getDataObj()));
                List<UmUserReDomainBean> umUserReDomainBeans = userService.queryUserList(map);
                if (umUserReDomainBeans.size() == 0) {
                    return new HtmlJsonReBean();
                }
                umUserReDomainBean = umUserReDomainBeans.get(0);
                userCode = umUserReDomainBean.getUserCode();
                orgEmployeeDomain.setUserCode(userCode);
                orgEmployeeDomain.setUserinfoCode(umUserReDomainBean.getUserPcode());
            } else {
                umUserReDomainBean = userService.getUserByUserCode(userCode, orgEmployeeDomain.getTenantCode());
                if (null == umUserReDomainBean) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "信息异常");
                }
                UmUserDomainBean umUserDomainBean = umUserReDomainBean;
                umUserDomainBean.setRoleCode(orgPosition.getRoleCode());
                umUserDomainBean.setTenantCode(tenantCode);
                HtmlJsonReBean htmlJsonReBean = userService.updateUser(umUserDomainBean);
                if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                    return htmlJsonReBean;
                }
            }
            orgEmployeeDomain.setUserCode(umUserReDomainBean.getUserCode());
            orgEmployeeDomain.setUserinfoCode(umUserReDomainBean.getUserPcode());
            HtmlJsonReBean employee = this.orgEmployeeService.saveEmployee(orgEmployeeDomain);
            if (null == employee || !employee.isSuccess()) {
                return employee;
            }

        }
        if (StringUtils.isNotBlank((String) param.get("departCode"))) {
            OrgDepartempDomain orgDepartempDomain = new OrgDepartempDomain();
            OrgDepartReDomain departCode = orgDepartService.getDepartByCode(tenantCode, (String) param.get("departCode"));
            if (null == departCode) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "部门不存在");
            }
            orgDepartempDomain.setDepartCode(departCode.getDepartCode());
            orgDepartempDomain.setDepartName(departCode.getDepartName());
            orgDepartempDomain.setChannelCode(channelCode);
            orgDepartempDomain.setChannelName(channelName);
            if (StringUtils.isNotBlank((String) param.get("departPositionCode"))) {
                Map<String, Object> positionmap = new HashMap<>();
                positionmap.put("positionCode", param.get("departPositionCode"));
                positionmap.put("positionType", "1");
                positionmap.put("companyCode", orgEmployeeDomain.getCompanyCode());
                positionmap.put("positionShortcode", (String) param.get("departCode"));
                positionmap.put("tenantCode", tenantCode);
                List<OrgPositionReDomain> pList = orgPositionService.queryPositionPage(positionmap).getList();
                if (null == pList || pList.size() <= 0) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "部门职位不存在");
                }
                OrgPositionReDomain orgPosition = pList.get(0);
                orgDepartempDomain.setPositionName(orgPosition.getPositionName());
                orgDepartempDomain.setPositionCode(orgPosition.getPositionCode());
                orgDepartempDomain.setCompanyCode(orgEmployeeDomain.getCompanyCode());
                orgDepartempDomain.setUserinfoCode(orgEmployeeDomain.getUserinfoCode());
                orgDepartempDomain.setEmployeeName(orgEmployeeDomain.getEmployeeName());
                orgDepartempDomain.setEmployeeCode(orgEmployeeDomain.getEmployeeCode());
                orgDepartempDomain.setTenantCode(tenantCode);
                HtmlJsonReBean htmlJsonReBean = orgDepartService.saveDepartemp(orgDepartempDomain);
                if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                    return htmlJsonReBean;
                }

            }
        }
        if (StringUtils.isNotBlank((String) param.get("groupCode"))) {
            OrgGroupempDomain orgGroupempDomain = new OrgGroupempDomain();
            OrgGroupReDomain groupByCode = orgGroupService.getGroupByCode(tenantCode, (String) param.get("groupCode"));
            if (null == groupByCode) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "群组不存在");
            }
            orgGroupempDomain.setGroupCode(groupByCode.getGroupCode());
            orgGroupempDomain.setGroupName(groupByCode.getGroupName());
            orgGroupempDomain.setChannelCode(channelCode);
            orgGroupempDomain.setChannelName(channelName);
            if (StringUtils.isNotBlank((String) param.get("orgGroupempDomain"))) {
                Map<String, Object> positionmap = new HashMap<>();
                positionmap.put("positionCode", param.get("orgGroupempDomain"));
                positionmap.put("positionType", "2");
                positionmap.put("companyCode", orgEmployeeDomain.getCompanyCode());
                positionmap.put("positionShortcode", (String) param.get("groupByCode"));
                positionmap.put("tenantCode", tenantCode);
                List<OrgPositionReDomain> pList = orgPositionService.queryPositionPage(positionmap).getList();
                if (null == pList || pList.size() <= 0) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "群组职位不存在");
                }
                OrgPositionReDomain orgPosition = pList.get(0);
                orgGroupempDomain.setPositionName(orgPosition.getPositionName());
                orgGroupempDomain.setPositionCode(orgPosition.getPositionCode());
                orgGroupempDomain.setCompanyCode(orgEmployeeDomain.getCompanyCode());
                orgGroupempDomain.setUserinfoCode(orgEmployeeDomain.getUserinfoCode());
                orgGroupempDomain.setEmployeeName(orgEmployeeDomain.getEmployeeName());
                orgGroupempDomain.setEmployeeCode(orgEmployeeDomain.getEmployeeCode());
                orgGroupempDomain.setTenantCode(tenantCode);
                HtmlJsonReBean htmlJsonReBean = orgGroupService.saveGroupemp(orgGroupempDomain);
                if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                    return htmlJsonReBean;
                }

            }
        }


        return new HtmlJsonReBean();
    }

    @RequestMapping(value = "/saveEmployeePlusB.json", name = "增加员工服务")
    @ResponseBody
    public HtmlJsonReBean saveEmployeePlusB(HttpServletRequest request, OrgEmployeeDomain orgEmployeeDomain) {
        if (null == orgEmployeeDomain) {
            this.logger.error(CODE + ".saveEmployee", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        String positionName = SupDisUtil.getMap(keyvalue, tenantCode + "-company-positionOne");
        if (StringUtils.isBlank(positionName)) {
            positionName = SupDisUtil.getMap(keyvalue, "00000000-company-positionOne");
        }
        //判断用户信息数据权限
        UserSession userSession = getUserSession(request);
        String tenantCode1 = userSession.getTenantCode();

        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("tenantCode", tenantCode1);
        map1.put("userinfoCode", userSession.getUserPcode());
        SupQueryResult<OrgCompanyReDomain> orgQueryResult = this.orgCompanyService.queryCompanyPage(map1);
        if (null == orgQueryResult || ListUtil.isEmpty(orgQueryResult.getList())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该登录者无公司");
        }
        OrgCompanyReDomain orgCompanyReDomain = orgQueryResult.getList().get(0);
        String companyCode = orgCompanyReDomain.getCompanyCode();

        Map<String, Object> positionmap = new HashMap<>();
        positionmap.put("positionName", positionName);
        if (null == orgEmployeeDomain.getCompanyCode() || !orgEmployeeDomain.getCompanyCode().equals(companyCode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "信息异常");
        }
        positionmap.put("companyCode", orgEmployeeDomain.getCompanyCode());
        positionmap.put("tenantCode", tenantCode);
        List<OrgPositionReDomain> pList = this.orgPositionService.queryPositionPage(positionmap).getList();
        if (null == pList || pList.size() <= 0) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加失败");
        }
        OrgPositionReDomain orgPosition = pList.get(0);
        orgEmployeeDomain.setPositionName(orgPosition.getPositionName());
        orgEmployeeDomain.setPositionCode(orgPosition.getPositionCode());
        orgEmployeeDomain.setTenantCode(getTenantCode(request));
        String channelCode = BaseInterUtil.getChannelCode(request);
        String channelName = BaseInterUtil.getChannelName(channelCode, tenantCode);
        orgEmployeeDomain.setChannelCode(channelCode);
        orgEmployeeDomain.setChannelName(channelName);
        // 员工是否存在    ，不存在  到 用户表引用添加一个用户
        String userCode = orgEmployeeDomain.getUserCode();
        UmUserReDomainBean umUserReDomainBean = null;
        if (StringUtils.isBlank(userCode)) {
            HtmlJsonReBean htmlJsonReBean = this.saveUmuser(orgEmployeeDomain.getEmployeePhone(), orgEmployeeDomain.getEmployeePhone(), orgEmployeeDomain.getUserPwsswd(), 1, orgEmployeeDomain.getTenantCode(), null, orgPosition.getRoleCode(), orgEmployeeDomain.getCompanyCode(), orgEmployeeDomain.getCompanyShortname(), channelCode, channelName);
            if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                return htmlJsonReBean;
            }
            Map<String, Object> map = new HashMap();
            map.put("userPhone", orgEmployeeDomain.getEmployeePhone());
            map.put("tenantCode", orgEmployeeDomain.getTenantCode());
            map.put("userPcode", String.valueOf(htmlJsonReBean.getDataObj()));
            List<UmUserReDomainBean> umUserReDomainBeans = this.userService.queryUserList(map);
            if (umUserReDomainBeans.size() == 0) {
                return new HtmlJsonReBean();
            }
            umUserReDomainBean = umUserReDomainBeans.get(0);
            userCode = umUserReDomainBean.getUserCode();
            orgEmployeeDomain.setUserCode(userCode);
            orgEmployeeDomain.setUserinfoCode(umUserReDomainBean.getUserPcode());
        } else {
            umUserReDomainBean = this.userService.getUserByUserCode(userCode, orgEmployeeDomain.getTenantCode());
            if (null == umUserReDomainBean) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "信息异常");
            }
            UmUserDomainBean umUserDomainBean = umUserReDomainBean;
            umUserDomainBean.setRoleCode(orgPosition.getRoleCode());
            umUserDomainBean.setTenantCode(tenantCode);
            HtmlJsonReBean htmlJsonReBean = this.userService.updateUser(umUserDomainBean);
            if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                return htmlJsonReBean;
            }
        }
        orgEmployeeDomain.setUserCode(umUserReDomainBean.getUserCode());
        orgEmployeeDomain.setUserinfoCode(umUserReDomainBean.getUserPcode());
        HtmlJsonReBean employee = this.orgEmployeeService.saveEmployee(orgEmployeeDomain);
        if (null != employee && employee.isSuccess()) {
            return new HtmlJsonReBean();
        }
        return employee;
    }

}
