package cn.com.qj.bff.controller.org;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.dd.DdFalgSettingReDomain;
import cn.com.qj.bff.domain.org.OrgChannelsend;
import cn.com.qj.bff.domain.org.OrgCompanyReDomain;
import cn.com.qj.bff.domain.org.OrgDepartReDomain;
import cn.com.qj.bff.domain.org.OrgDepartempDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.org.OrgPositionReDomain;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.dd.DdFalgSettingService;
import cn.com.qj.bff.service.org.OrgCompanyService;
import cn.com.qj.bff.service.org.OrgDepartService;
import cn.com.qj.bff.service.org.OrgEmployeeService;
import cn.com.qj.bff.service.org.OrgPositionService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvcController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/org/employee", name = "员工服务")
public class orgEmployeeCon extends  SpringmvcController {

    private static String CODE = "org.employee.con";

    @Autowired
    private OrgEmployeeService orgEmployeeService;

    @Autowired
    private OrgCompanyService orgCompanyService;

    @Autowired
    private UserService userService;

    @Autowired
    private OrgDepartService orgDepartService;

    /**
     * 岗位接口实现
     */
    @Autowired
    private OrgPositionService orgPositionService;

    @Autowired
    private DdFalgSettingService ddFalgSettingService;

    @RequestMapping(value = "saveEmployee.json", name = "增加员工服务")
    @ResponseBody
    public HtmlJsonReBean saveEmployee(HttpServletRequest request, OrgEmployeeDomain orgEmployeeDomain) {
        if (null == orgEmployeeDomain) {
            this.logger.error(CODE + ".saveEmployee", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = this.getTenantCode(request);
        Map<String, Object> ddmap = new HashMap<String, Object>();
        ddmap.put("flagSettingScope", "default");
        ddmap.put("flagSettingType","company");
        ddmap.put("tenantCode",tenantCode);
        List<DdFalgSettingReDomain> ddList  = ddFalgSettingService.queryFalgSettingPage(ddmap).getList();
        if(null == ddList || ddList.size() <= 0) {
            ddmap.put("tenantCode",  "00000000");
            ddList  = ddFalgSettingService.queryFalgSettingPage(ddmap).getList();
        }
        if (null == ddList || ddList.size() <= 0) {
            this.logger.error(CODE + ".saveFacilitator", "OrgPositionReDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");

        }
        String positionName = ddList.get(0).getFlagSettingInfo();
        Map<String, Object> positionmap = new HashMap<String, Object>();
        positionmap.put("positionName", positionName);
        positionmap.put("companyCode", orgEmployeeDomain.getCompanyCode());
        positionmap.put("tenantCode",tenantCode);
        List<OrgPositionReDomain> pList= orgPositionService.queryPositionPage(positionmap).getList();
        if (null == pList || pList.size() <= 0) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加失败");
        }
        OrgPositionReDomain orgPosition= pList.get(0);
        orgEmployeeDomain.setPositionName(orgPosition.getPositionName());
        orgEmployeeDomain.setPositionCode(orgPosition.getPositionCode());
        orgEmployeeDomain.setEmployeeOrgin("1");
        orgEmployeeDomain.setTenantCode(this.getTenantCode(request));
        String channelCode = BaseInterUtil.getChannelCode(request);
        String channelName = BaseInterUtil.getChannelName(channelCode, tenantCode);
        orgEmployeeDomain.setChannelCode(channelCode);
        orgEmployeeDomain.setChannelName(channelName);
        if(null == orgEmployeeDomain.getUserCode()) {
            this.saveUmuser(orgEmployeeDomain.getEmployeePhone(), orgEmployeeDomain.getEmployeePhone(), orgEmployeeDomain.getUserPwsswd(), 1, tenantCode, null, orgPosition.getRoleCode(), orgEmployeeDomain.getCompanyCode(), orgEmployeeDomain.getCompanyShortname(),channelCode, channelName);
            Map<String, Object> map = new HashMap<>();
            map.put("userPhone", orgEmployeeDomain.getEmployeePhone());
            List<UmUserReDomainBean> umUserReDomainBeans = userService.queryUserList(map);
            orgEmployeeDomain.setUserCode(umUserReDomainBeans.get(0).getUserCode());
            orgEmployeeDomain.setUserinfoCode(umUserReDomainBeans.get(0).getUserPcode());
        }
        return orgEmployeeService.saveEmployee(orgEmployeeDomain);
    }

    String keyvalue="DdFalgSetting-key";

    /**
     * 增加员工绑定部门
     */
    @RequestMapping(value = "saveEmployeePlus.json", name = "增加员工服务")
    @ResponseBody
    public HtmlJsonReBean saveEmployeePlus(HttpServletRequest request, OrgEmployeeDomain orgEmployeeDomain,
                                           String departCode) {
        if (null == orgEmployeeDomain) {
            this.logger.error(CODE + ".orgEmployeeDomain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }

        String tenantCode = this.getTenantCode(request);
        //查询公司信息
        OrgCompanyReDomain companyByCode = orgCompanyService.getCompanyByCode(tenantCode, orgEmployeeDomain.getCompanyCode());
        if (null == companyByCode) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "公司不存在");
        }
        String channelCode = BaseInterUtil.getChannelCode(request);
        String channelName = BaseInterUtil.getChannelName(channelCode, tenantCode);
        orgEmployeeDomain.setChannelCode(channelCode);
        orgEmployeeDomain.setChannelName(channelName);
        orgEmployeeDomain.setCompanyShortname(companyByCode.getCompanyShortname());
        orgEmployeeDomain.setEmployeeOrgin("1");
        orgEmployeeDomain.setAppmanageIcode(orgEmployeeDomain.getUserPwsswd());
        orgEmployeeDomain.setTenantCode(tenantCode);
        String positionName;

        Map<String, Object> ddmap = new HashMap<String, Object>();
        ddmap.put("flagSettingScope", "default");
        ddmap.put("channelCode",channelCode);
        ddmap.put("flagSettingType", "company");
        ddmap.put("tenantCode", tenantCode);
        SupQueryResult<DdFalgSettingReDomain> supperddList = ddFalgSettingService.queryFalgSettingPage(ddmap);
        List<DdFalgSettingReDomain> ddList=null;
        if (null != supperddList &&!ListUtil.isEmpty(supperddList.getList())) {
            ddList = supperddList.getList();
        } else {
            //查询是否有公共的存在
            ddmap.put("tenantCode", "00000000");
            supperddList = ddFalgSettingService.queryFalgSettingPage(ddmap);
            if (null != supperddList && ListUtil.isNotEmpty(supperddList.getList())) {
                ddList = supperddList.getList();
            }
        }
        if (null != ddList && ddList.size() > 0) {
            positionName = ddList.get(0).getFlagSettingInfo();
            Map<String, Object> positionmap = new HashMap<String, Object>();
            positionmap.put("positionName", positionName);
            positionmap.put("companyCode", orgEmployeeDomain.getCompanyCode());
            positionmap.put("tenantCode", tenantCode);
            List<OrgPositionReDomain> pList = orgPositionService.queryPositionPage(positionmap).getList();
            if (null != pList && pList.size() > 0) {
                OrgPositionReDomain orgPosition = pList.get(0);
                orgEmployeeDomain.setPositionName(orgPosition.getPositionName());
                orgEmployeeDomain.setPositionCode(orgPosition.getPositionCode());
            } else {
                this.logger.error(CODE + ".saveEmployeePlus.pList", positionmap.toString());
            }

        } else {
            this.logger.error(CODE + ".saveEmployeePlus.ddList", ddmap.toString());
        }
        Map<String, Object> userMap = new HashMap<>();
        userMap.put("employeePhone", orgEmployeeDomain.getEmployeePhone());
        userMap.put("tenantCode", tenantCode);
        userMap.put("companyCode",companyByCode.getCompanyCode());
      SupQueryResult<OrgEmployeeReDomain> orgEmployeeReDomainSupQueryResult = orgEmployeeService.queryEmployeePage(userMap);
      if(ListUtil.isNotEmpty(orgEmployeeReDomainSupQueryResult.getList())){
          return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "公司员工手机号重复");
      }

        orgEmployeeDomain.setEmployeeDp("0");
        //查询是否在平台存在
        UmUserReDomainBean umUserReDomainBean=  userService.getUserByUserPhone(orgEmployeeDomain.getEmployeePhone(),tenantCode);
        if(null != umUserReDomainBean){
             orgEmployeeDomain.setUserCode(umUserReDomainBean.getUserCode());
             orgEmployeeDomain.setUserinfoCode(umUserReDomainBean.getUserinfoCode());
        }
        if(StringUtils.isBlank(departCode)){
            orgEmployeeService.saveEmployeeTo(orgEmployeeDomain);
            return new HtmlJsonReBean("新增成功");
        }
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("departCode", departCode);
        objectMap.put("tenantCode", tenantCode);
        SupQueryResult<OrgDepartReDomain> orgDepartReDomainSup = orgDepartService.queryDepartPage(objectMap);
        if (null == orgDepartReDomainSup || ListUtil.isEmpty(orgDepartReDomainSup.getList()) ) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "部门不存在");
        }
        Map<String, Object> positionmap = new HashMap<String, Object>();
        positionmap.put("companyCode", orgEmployeeDomain.getCompanyCode());
        positionmap.put("tenantCode", tenantCode);
        positionmap.put("positionType", "1");
        SupQueryResult<OrgPositionReDomain> orgPositionReDomainSupQueryResult  = orgPositionService.queryPositionPage(positionmap);
        if (null == orgPositionReDomainSupQueryResult ||ListUtil.isEmpty(orgPositionReDomainSupQueryResult.getList())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "岗位不存在");
        }
      OrgDepartReDomain orgDepartReDomain = orgDepartReDomainSup.getList().get(0);
        String departPositionCode="";
        String departPositionName = "";
        if("0".equals(orgDepartReDomain.getDepartOrgin())) {
            List<OrgPositionReDomain>  collect = orgPositionReDomainSupQueryResult.getList().stream().filter(u -> "10011".equals(u.getRoleCode())).collect(Collectors.toList());
            if (CollectionUtils.isEmpty(collect)) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "默认岗位不存在");
        }   OrgPositionReDomain orgPositionReDomain = collect.get(0);
            departPositionCode=orgPositionReDomain.getPositionCode();
            departPositionName=orgPositionReDomain.getPositionName();
        } else {
            List<OrgPositionReDomain>  collect = orgPositionReDomainSupQueryResult.getList().stream().filter(u -> "10012".equals(u.getRoleCode())).collect(Collectors.toList());
            if (CollectionUtils.isEmpty(collect)) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "默认岗位不存在");
            }   OrgPositionReDomain orgPositionReDomain = collect.get(0);
            departPositionCode=orgPositionReDomain.getPositionCode();
            departPositionName=orgPositionReDomain.getPositionName();

        }
        orgEmployeeDomain.setEmployeeDp("1");
            List<OrgChannelsend> orgChannelsendList = orgEmployeeService.saveEmployeeTo(orgEmployeeDomain);
         if(null == orgChannelsendList ||ListUtil.isEmpty(orgChannelsendList)){
             this.logger.error(CODE+".saveEmployeePlus.orgChannelsendList", JsonUtil.buildNormalBinder().toJson(orgChannelsendList));
             return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"保存员工失败");

         }
            this.logger.error(CODE+".saveEmployeePlus.orgChannelsendList", JsonUtil.buildNormalBinder().toJson(orgChannelsendList));
            OrgDepartempDomain orgDepartempDoma = new OrgDepartempDomain();
            orgDepartempDoma.setTenantCode(tenantCode);
            orgDepartempDoma.setChannelCode(channelCode);
            orgDepartempDoma.setChannelName(channelName);
            orgDepartempDoma.setPositionCode(departPositionCode);
            orgDepartempDoma.setPositionName(departPositionName);
            orgDepartempDoma.setEmployeeCode(orgChannelsendList.get(0).getChannelsendOpcode());
            orgDepartempDoma.setEmployeeName(orgEmployeeDomain.getEmployeeName());
            orgDepartempDoma.setCompanyCode(orgEmployeeDomain.getCompanyCode());
            orgDepartempDoma.setCompanyName(orgEmployeeDomain.getCompanyShortname());
            orgDepartempDoma.setDepartCode(departCode);
            orgDepartempDoma.setDepartName(orgEmployeeDomain.getDepartName());
            orgDepartempDoma.setUserinfoCode(orgEmployeeDomain.getUserinfoCode());
            List<OrgDepartempDomain> orgDepartempDomainList = new ArrayList<>();
            orgDepartempDomainList.add(orgDepartempDoma);
            HtmlJsonReBean htmlJson =null;
            if(StringUtils.isBlank(orgEmployeeDomain.getUserCode()) ) {
                htmlJson=
                orgDepartService.saveDepartempBatch(orgDepartempDomainList);
            }else{
                htmlJson=  orgDepartService.saveDepartempToBatch(orgDepartempDomainList);
            }
            return  htmlJson;

    }

    /**
     * 增加公司员工
     */
    @RequestMapping(value = "saveCompanyEmployeePlus.json", name = "增加公司员工服务")
    @ResponseBody
    public HtmlJsonReBean saveCompanyEmployeePlus(HttpServletRequest request, OrgEmployeeDomain orgEmployeeDomain,
                                           String departCode) {
        if (null == orgEmployeeDomain) {
            this.logger.error(CODE + ".orgEmployeeDomain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }

        String tenantCode = this.getTenantCode(request);
        //查询公司信息
        OrgCompanyReDomain companyByCode = orgCompanyService.getCompanyByCode(tenantCode, orgEmployeeDomain.getCompanyCode());
        if (null == companyByCode) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "公司不存在");
        }
        if(StringUtils.isBlank(orgEmployeeDomain.getPositionCode())){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "职位为空");
        }
        OrgPositionReDomain orgPositionReDo=orgPositionService.getPositionByCode(tenantCode,orgEmployeeDomain.getPositionCode());
        if(orgPositionReDo==null||StringUtils.isBlank(orgPositionReDo.getRoleCode())){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "职位信息错误");
        }
        String channelCode = BaseInterUtil.getChannelCode(request);
        String channelName = BaseInterUtil.getChannelName(channelCode, tenantCode);

        orgEmployeeDomain.setEmployeeRole(orgPositionReDo.getRoleCode());
        orgEmployeeDomain.setChannelCode(channelCode);
        orgEmployeeDomain.setChannelName(channelName);
        orgEmployeeDomain.setCompanyShortname(companyByCode.getCompanyShortname());
        orgEmployeeDomain.setEmployeeOrgin("1");
        orgEmployeeDomain.setAppmanageIcode(orgEmployeeDomain.getUserPwsswd());
        orgEmployeeDomain.setTenantCode(tenantCode);
        String positionName;

        Map<String, Object> ddmap = new HashMap<String, Object>();
        ddmap.put("flagSettingScope", "default");
        ddmap.put("channelCode",channelCode);
        ddmap.put("flagSettingType", "company");
        ddmap.put("tenantCode", tenantCode);
        SupQueryResult<DdFalgSettingReDomain> supperddList = ddFalgSettingService.queryFalgSettingPage(ddmap);
        List<DdFalgSettingReDomain> ddList=null;
        if (null != supperddList &&!ListUtil.isEmpty(supperddList.getList())) {
            ddList = supperddList.getList();
        } else {
            //查询是否有公共的存在
            ddmap.put("tenantCode", "00000000");
            supperddList = ddFalgSettingService.queryFalgSettingPage(ddmap);
            if (null != supperddList && ListUtil.isNotEmpty(supperddList.getList())) {
                ddList = supperddList.getList();
            }
        }
        if (null != ddList && ddList.size() > 0) {
            positionName = ddList.get(0).getFlagSettingInfo();
            Map<String, Object> positionmap = new HashMap<String, Object>();
            positionmap.put("positionName", positionName);
            positionmap.put("companyCode", orgEmployeeDomain.getCompanyCode());
            positionmap.put("tenantCode", tenantCode);
            List<OrgPositionReDomain> pList = orgPositionService.queryPositionPage(positionmap).getList();
            if (null != pList && pList.size() > 0) {
                OrgPositionReDomain orgPosition = pList.get(0);
                orgEmployeeDomain.setPositionName(orgPosition.getPositionName());
                orgEmployeeDomain.setPositionCode(orgPosition.getPositionCode());
            } else {
                this.logger.error(CODE + ".saveEmployeePlus.pList", positionmap.toString());
            }

        } else {
            this.logger.error(CODE + ".saveEmployeePlus.ddList", ddmap.toString());
        }
        Map<String, Object> userMap = new HashMap<>();
        userMap.put("employeePhone", orgEmployeeDomain.getEmployeePhone());
        userMap.put("tenantCode", tenantCode);
        userMap.put("companyCode",companyByCode.getCompanyCode());
        SupQueryResult<OrgEmployeeReDomain> orgEmployeeReDomainSupQueryResult = orgEmployeeService.queryEmployeePage(userMap);
        if(ListUtil.isNotEmpty(orgEmployeeReDomainSupQueryResult.getList())){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "公司员工手机号重复");
        }

        orgEmployeeDomain.setEmployeeDp("0");
        //查询是否在平台存在
        UmUserReDomainBean umUserReDomainBean=  userService.getUserByUserPhone(orgEmployeeDomain.getEmployeePhone(),tenantCode);
        if(null != umUserReDomainBean){
            orgEmployeeDomain.setUserCode(umUserReDomainBean.getUserCode());
            orgEmployeeDomain.setUserinfoCode(umUserReDomainBean.getUserinfoCode());
        }
        HtmlJsonReBean employee = orgEmployeeService.saveEmployee(orgEmployeeDomain);
        return employee;
    }


}
