/*
 * Runs on its own thread to record one tenant's member count as a detail row under a daily
 * summary. All inputs are fixed in the constructor. run first resolves the summary code, asking
 * DaOpsumService when none was given. It then takes the tenant's member count from a one-row
 * UserService page and saves it through DaOpsumListService as an "UmUserinfoSum" row. A failed
 * save is only logged, and nothing is returned to the starter.
 */
package cn.com.qj.bff.thread;

import cn.com.qj.bff.domain.da.DaOpsumListDomain;
import cn.com.qj.bff.domain.da.DaOpsumReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.da.DaOpsumListService;
import cn.com.qj.bff.service.da.DaOpsumService;
import cn.com.qj.bff.service.um.UserService;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.ListUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 异步统计租户会员数，保存为当日汇总明细（UmUserinfoSum）
 */
public class saveUserinfoSumThread extends Thread {

	private static final Logger logger = LoggerFactory.getLogger(saveUserinfoSumThread.class);

	private final DaOpsumService daOpsumService;

	private final DaOpsumListService daOpsumListService;

	private final UserService userService;

	private final String userPcode;

	private final String opsumDimname;

	private final String sumType;

	private final String tenantCode;

	private final String today;

	/** 当日汇总代码，为空时按日期、类型、维度查找 */
	private final String opsumCode;

	/**
	 * Holds the three services and the row values. Nothing changes after construction, so run can
	 * only be executed once per instance with these values.
	 */
	public saveUserinfoSumThread(DaOpsumService daOpsumService, DaOpsumListService daOpsumListService,
			UserService userService, String userPcode, String opsumDimname, String sumType, String tenantCode,
			String today, String opsumCode) {
		this.daOpsumService = daOpsumService;
		this.daOpsumListService = daOpsumListService;
		this.userService = userService;
		this.userPcode = userPcode;
		this.opsumDimname = opsumDimname;
		this.sumType = sumType;
		this.tenantCode = tenantCode;
		this.today = today;
		this.opsumCode = opsumCode;
	}

	@Override
	public void run() {
		String code = opsumCode;
		// The lookup matches tenant, date, summary type, and userPcode as the dimension code. It
		// happens only when no code was passed in.
		if (null == code) {
			Map<String, Object> opsumMap = new HashMap<String, Object>();
			opsumMap.put("tenantCode", tenantCode);
			opsumMap.put("opsumDate", today);
			opsumMap.put("opsumType", sumType);
			opsumMap.put("opsumDimcode", userPcode);
			List<DaOpsumReDomain> opsumList = daOpsumService.queryOpsumPage(opsumMap).getList();
			// The first matching summary is used. With no match the code stays null, and the
			// detail row is still saved without a summary code.
			code = ListUtil.isEmpty(opsumList) ? null : opsumList.get(0).getOpsumCode();
		}
		Map<String, Object> userMap = new HashMap<String, Object>();
		userMap.put("userinfoPhoneNot", "true");
		userMap.put("tenantCode", tenantCode);
		// A one-row page is enough because only the total record count from the page tools is
		// read, not the rows.
		userMap.put("startRow", 0);
		userMap.put("rows", 1);
		SupQueryResult<UmUserinfoReDomainBean> userResult = userService.queryUserinfoPage(userMap);
		DaOpsumListDomain daOpsumListDomain = new DaOpsumListDomain();
		daOpsumListDomain.setOpsumCode(code);
		daOpsumListDomain.setOpsumDate(today);
		daOpsumListDomain.setOpsumDimcode(userPcode);
		daOpsumListDomain.setOpsumDimname(opsumDimname);
		daOpsumListDomain.setOpsetName("UmUserinfoSum");
		daOpsumListDomain.setOpsetType("UmUserinfoSum");
		daOpsumListDomain.setTenantCode(tenantCode);
		// The record count becomes the row's number. For example, 250 matching users are stored as
		// 250.
		daOpsumListDomain.setOpsumListNum(new BigDecimal(userResult.getPageTools().getRecordCount()));
		// Failure is logged with the tenant code only. The thread ends either way and does not
		// retry.
		if (!daOpsumListService.saveOpsumList(daOpsumListDomain).isSuccess()) {
			logger.error("saveUserinfoSumThread.run save failed {}", tenantCode);
		}
	}
}
