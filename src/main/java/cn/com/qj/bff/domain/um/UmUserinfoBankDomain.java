/*
 * Holds one userinfo bank record as a flat set of private fields, each with a setter written
 * before its getter and a Javadoc only on the getter. The fields fall into groups: record
 * identity; owner and channel codes; three parties that each carry an id type, an id number and
 * two URL slots (the base fields, the T-prefixed ones and the F-prefixed ones); shop and
 * third-party codes; and tenant, user and member references. Nothing is computed or validated, so
 * every field starts null and is read back exactly as it was set. Every field except
 * userinfoBankId carries a @ColumnName label.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * Extends BaseDomain and implements Serializable without declaring a serialVersionUID, so Java
 * serialization derives one from the class structure, and adding, removing or retyping a field
 * changes it.
 */
public class UmUserinfoBankDomain extends BaseDomain implements Serializable {

	/** 主键*/
	private Integer userinfoBankId;

	/** 代码*/
	@ColumnName("代码")
	private String userinfoBankCode;

	/** 名称*/
	@ColumnName("名称")
	private String userinfoBankName;

	/** 分类*/
	@ColumnName("分类")
	private String userinfoBankSort;

	/** 代码*/
	@ColumnName("代码")
	private String userinfoCode;

	/** 2公司1个人3子账号*/
	@ColumnName("2公司1个人3子账号")
	private Integer userinfoType;

	/** 会员名称*/
	@ColumnName("会员名称")
	private String userinfoCompname;

	/** 渠道代码*/
	@ColumnName("渠道代码")
	private String channelCode;

	/** 渠道名称*/
	@ColumnName("渠道名称")
	private String channelName;

	/** 证件类型*/
	@ColumnName("证件类型")
	private String userinfoBankIdtype;

	/** 证件号*/
	@ColumnName("证件号")
	private String userinfoBankIdno;

	/** 证件url*/
	@ColumnName("证件url")
	private String userinfoBankIdurl;

	/** 证件url1*/
	@ColumnName("证件url1")
	private String userinfoBankIdurl1;

	/** 联系人电话*/
	@ColumnName("联系人电话")
	private String userinfoBankPhone;

	/** 联系人*/
	@ColumnName("联系人")
	private String userinfoBankPname;

	/** 联系人EMAIL*/
	@ColumnName("联系人EMAIL")
	private String userinfoBankPemail;

	/** 经办人电话*/
	@ColumnName("经办人电话")
	private String userinfoBankTphone;

	/** 经办人*/
	@ColumnName("经办人")
	private String userinfoBankTname;

	/** 经办人证件类型*/
	@ColumnName("经办人证件类型")
	private String userinfoBankTidtype;

	/** 经办人证件号*/
	@ColumnName("经办人证件号")
	private String userinfoBankTidno;

	/** 经办人证件url*/
	@ColumnName("经办人证件url")
	private String userinfoBankTidurl;

	/** 经办人证件url1*/
	@ColumnName("经办人证件url1")
	private String userinfoBankTidurl1;

	/** 法人*/
	@ColumnName("法人")
	private String userinfoBankFname;

	/** 法人证件类型*/
	@ColumnName("法人证件类型")
	private String userinfoBankFidtype;

	/** 法人证件号*/
	@ColumnName("法人证件号")
	private String userinfoBankFidno;

	/** 法人证件url*/
	@ColumnName("法人证件url")
	private String userinfoBankFidurl;

	/** 法人证件url1*/
	@ColumnName("法人证件url1")
	private String userinfoBankFidurl1;

	/** 开户方式*/
	@ColumnName("开户方式")
	private String userinfoBankType;

	/** 开通时间*/
	@ColumnName("开通时间")
	private Date userinfoBankDate;

	/** 备注*/
	@ColumnName("备注")
	private String userinfoBankRemark;

	/** 店铺名称*/
	@ColumnName("店铺名称")
	private String userinfoBankScode;

	/** 店铺名称*/
	@ColumnName("店铺名称")
	private String userinfoBankSname;

	/** 三方号码*/
	@ColumnName("三方号码")
	private String userinfoBankOcode;

	/** 三方号码1*/
	@ColumnName("三方号码1")
	private String userinfoBankOcode1;

	/** 三方号码1*/
	@ColumnName("三方号码1")
	private String userinfoBankOcode2;

	/** 三方号码1*/
	@ColumnName("三方号码1")
	private String userinfoBankOcode3;

	/** 三方号码1*/
	@ColumnName("三方号码1")
	private String userinfoBankOcode4;

	/** appcode*/
	@ColumnName("appcode")
	private String appmanageIcode;

	/** 租户ID*/
	@ColumnName("租户ID")
	private String tenantCode;

	/** 代码*/
	@ColumnName("代码")
	private String userCode;

	/** 昵称*/
	@ColumnName("昵称")
	private String userNickname;

	/** 用户代码*/
	@ColumnName("用户代码")
	private String memberCode;

	/** 用户名称*/
	@ColumnName("用户名称")
	private String memberName;

	/** 所属用户代码*/
	@ColumnName("所属用户代码")
	private String memberMcode;

	/** 所属用户名称*/
	@ColumnName("所属用户名称")
	private String memberMname;


	
	/**
	 * As a boxed Integer, userinfoBankId stays null until set, and unboxing it to int before then
	 * throws NullPointerException.
	 */
	public void setUserinfoBankId(Integer userinfoBankId){
			this.userinfoBankId=userinfoBankId;
		}

		/**
	 * 主键
	 *
	 * @return    userinfoBankId
	 */
	public Integer getUserinfoBankId(){
			return	this.userinfoBankId;
		}
	
	public void setUserinfoBankCode(String userinfoBankCode){
			this.userinfoBankCode=userinfoBankCode;
		}

		/**
	 * 代码
	 *
	 * @return    userinfoBankCode
	 */
	public String getUserinfoBankCode(){
			return	this.userinfoBankCode;
		}
	
	public void setUserinfoBankName(String userinfoBankName){
			this.userinfoBankName=userinfoBankName;
		}

		/**
	 * 名称
	 *
	 * @return    userinfoBankName
	 */
	public String getUserinfoBankName(){
			return	this.userinfoBankName;
		}
	
	public void setUserinfoBankSort(String userinfoBankSort){
			this.userinfoBankSort=userinfoBankSort;
		}

		/**
	 * 分类
	 *
	 * @return    userinfoBankSort
	 */
	public String getUserinfoBankSort(){
			return	this.userinfoBankSort;
		}
	
	/**
	 * userinfoCode is a separate field from userinfoBankCode despite the shared label; setting one
	 * leaves the other untouched.
	 */
	public void setUserinfoCode(String userinfoCode){
			this.userinfoCode=userinfoCode;
		}

		/**
	 * 代码
	 *
	 * @return    userinfoCode
	 */
	public String getUserinfoCode(){
			return	this.userinfoCode;
		}
	
	/**
	 * Accepts any Integer, null included, and no check restricts it to the values listed in its
	 * label, so callers that unbox it must handle null first.
	 */
	public void setUserinfoType(Integer userinfoType){
			this.userinfoType=userinfoType;
		}

		/**
	 * 2公司1个人3子账号
	 *
	 * @return    userinfoType
	 */
	public Integer getUserinfoType(){
			return	this.userinfoType;
		}
	
	public void setUserinfoCompname(String userinfoCompname){
			this.userinfoCompname=userinfoCompname;
		}

		/**
	 * 会员名称
	 *
	 * @return    userinfoCompname
	 */
	public String getUserinfoCompname(){
			return	this.userinfoCompname;
		}
	
	public void setChannelCode(String channelCode){
			this.channelCode=channelCode;
		}

		/**
	 * 渠道代码
	 *
	 * @return    channelCode
	 */
	public String getChannelCode(){
			return	this.channelCode;
		}
	
	public void setChannelName(String channelName){
			this.channelName=channelName;
		}

		/**
	 * 渠道名称
	 *
	 * @return    channelName
	 */
	public String getChannelName(){
			return	this.channelName;
		}
	
	public void setUserinfoBankIdtype(String userinfoBankIdtype){
			this.userinfoBankIdtype=userinfoBankIdtype;
		}

		/**
	 * 证件类型
	 *
	 * @return    userinfoBankIdtype
	 */
	public String getUserinfoBankIdtype(){
			return	this.userinfoBankIdtype;
		}
	
	/**
	 * The id number is stored as plain text, exactly as passed in, with no format or length check;
	 * the same holds for the T- and F-prefixed id numbers below.
	 */
	public void setUserinfoBankIdno(String userinfoBankIdno){
			this.userinfoBankIdno=userinfoBankIdno;
		}

		/**
	 * 证件号
	 *
	 * @return    userinfoBankIdno
	 */
	public String getUserinfoBankIdno(){
			return	this.userinfoBankIdno;
		}
	
	/**
	 * Each party has two URL slots, the plain one and the one ending in 1; they are independent
	 * fields, so filling one does not populate or clear the other.
	 */
	public void setUserinfoBankIdurl(String userinfoBankIdurl){
			this.userinfoBankIdurl=userinfoBankIdurl;
		}

		/**
	 * 证件url
	 *
	 * @return    userinfoBankIdurl
	 */
	public String getUserinfoBankIdurl(){
			return	this.userinfoBankIdurl;
		}
	
	public void setUserinfoBankIdurl1(String userinfoBankIdurl1){
			this.userinfoBankIdurl1=userinfoBankIdurl1;
		}

		/**
	 * 证件url1
	 *
	 * @return    userinfoBankIdurl1
	 */
	public String getUserinfoBankIdurl1(){
			return	this.userinfoBankIdurl1;
		}
	
	public void setUserinfoBankPhone(String userinfoBankPhone){
			this.userinfoBankPhone=userinfoBankPhone;
		}

		/**
	 * 联系人电话
	 *
	 * @return    userinfoBankPhone
	 */
	public String getUserinfoBankPhone(){
			return	this.userinfoBankPhone;
		}
	
	/**
	 * The P-prefixed fields (Phone, Pname, Pemail) belong only to the base group; the T group
	 * below has a phone but no email, and the F group has neither.
	 */
	public void setUserinfoBankPname(String userinfoBankPname){
			this.userinfoBankPname=userinfoBankPname;
		}

		/**
	 * 联系人
	 *
	 * @return    userinfoBankPname
	 */
	public String getUserinfoBankPname(){
			return	this.userinfoBankPname;
		}
	
	public void setUserinfoBankPemail(String userinfoBankPemail){
			this.userinfoBankPemail=userinfoBankPemail;
		}

		/**
	 * 联系人EMAIL
	 *
	 * @return    userinfoBankPemail
	 */
	public String getUserinfoBankPemail(){
			return	this.userinfoBankPemail;
		}
	
	public void setUserinfoBankTphone(String userinfoBankTphone){
			this.userinfoBankTphone=userinfoBankTphone;
		}

		/**
	 * 经办人电话
	 *
	 * @return    userinfoBankTphone
	 */
	public String getUserinfoBankTphone(){
			return	this.userinfoBankTphone;
		}
	
	/**
	 * The T-prefixed group repeats the base group's id pattern with its own type, number and two
	 * URL fields, plus a name and phone; setting a field in one group never touches another group.
	 */
	public void setUserinfoBankTname(String userinfoBankTname){
			this.userinfoBankTname=userinfoBankTname;
		}

		/**
	 * 经办人
	 *
	 * @return    userinfoBankTname
	 */
	public String getUserinfoBankTname(){
			return	this.userinfoBankTname;
		}
	
	public void setUserinfoBankTidtype(String userinfoBankTidtype){
			this.userinfoBankTidtype=userinfoBankTidtype;
		}

		/**
	 * 经办人证件类型
	 *
	 * @return    userinfoBankTidtype
	 */
	public String getUserinfoBankTidtype(){
			return	this.userinfoBankTidtype;
		}
	
	public void setUserinfoBankTidno(String userinfoBankTidno){
			this.userinfoBankTidno=userinfoBankTidno;
		}

		/**
	 * 经办人证件号
	 *
	 * @return    userinfoBankTidno
	 */
	public String getUserinfoBankTidno(){
			return	this.userinfoBankTidno;
		}
	
	public void setUserinfoBankTidurl(String userinfoBankTidurl){
			this.userinfoBankTidurl=userinfoBankTidurl;
		}

		/**
	 * 经办人证件url
	 *
	 * @return    userinfoBankTidurl
	 */
	public String getUserinfoBankTidurl(){
			return	this.userinfoBankTidurl;
		}
	
	public void setUserinfoBankTidurl1(String userinfoBankTidurl1){
			this.userinfoBankTidurl1=userinfoBankTidurl1;
		}

		/**
	 * 经办人证件url1
	 *
	 * @return    userinfoBankTidurl1
	 */
	public String getUserinfoBankTidurl1(){
			return	this.userinfoBankTidurl1;
		}
	
	/**
	 * The F-prefixed group mirrors the same id pattern with a name but no phone or email field.
	 */
	public void setUserinfoBankFname(String userinfoBankFname){
			this.userinfoBankFname=userinfoBankFname;
		}

		/**
	 * 法人
	 *
	 * @return    userinfoBankFname
	 */
	public String getUserinfoBankFname(){
			return	this.userinfoBankFname;
		}
	
	public void setUserinfoBankFidtype(String userinfoBankFidtype){
			this.userinfoBankFidtype=userinfoBankFidtype;
		}

		/**
	 * 法人证件类型
	 *
	 * @return    userinfoBankFidtype
	 */
	public String getUserinfoBankFidtype(){
			return	this.userinfoBankFidtype;
		}
	
	public void setUserinfoBankFidno(String userinfoBankFidno){
			this.userinfoBankFidno=userinfoBankFidno;
		}

		/**
	 * 法人证件号
	 *
	 * @return    userinfoBankFidno
	 */
	public String getUserinfoBankFidno(){
			return	this.userinfoBankFidno;
		}
	
	public void setUserinfoBankFidurl(String userinfoBankFidurl){
			this.userinfoBankFidurl=userinfoBankFidurl;
		}

		/**
	 * 法人证件url
	 *
	 * @return    userinfoBankFidurl
	 */
	public String getUserinfoBankFidurl(){
			return	this.userinfoBankFidurl;
		}
	
	public void setUserinfoBankFidurl1(String userinfoBankFidurl1){
			this.userinfoBankFidurl1=userinfoBankFidurl1;
		}

		/**
	 * 法人证件url1
	 *
	 * @return    userinfoBankFidurl1
	 */
	public String getUserinfoBankFidurl1(){
			return	this.userinfoBankFidurl1;
		}
	
	/**
	 * userinfoBankType is a free String, while userinfoType is an Integer, so the two type fields
	 * cannot be compared directly without conversion.
	 */
	public void setUserinfoBankType(String userinfoBankType){
			this.userinfoBankType=userinfoBankType;
		}

		/**
	 * 开户方式
	 *
	 * @return    userinfoBankType
	 */
	public String getUserinfoBankType(){
			return	this.userinfoBankType;
		}
	
	/**
	 * Stores the Date reference as given, and the getter returns that same instance, so calling
	 * setTime on either side changes this record's value.
	 */
	public void setUserinfoBankDate(Date userinfoBankDate){
			this.userinfoBankDate=userinfoBankDate;
		}

		/**
	 * 开通时间
	 *
	 * @return    userinfoBankDate
	 */
	public Date getUserinfoBankDate(){
			return	this.userinfoBankDate;
		}
	
	public void setUserinfoBankRemark(String userinfoBankRemark){
			this.userinfoBankRemark=userinfoBankRemark;
		}

		/**
	 * 备注
	 *
	 * @return    userinfoBankRemark
	 */
	public String getUserinfoBankRemark(){
			return	this.userinfoBankRemark;
		}
	
	public void setUserinfoBankScode(String userinfoBankScode){
			this.userinfoBankScode=userinfoBankScode;
		}

		/**
	 * 店铺名称
	 *
	 * @return    userinfoBankScode
	 */
	public String getUserinfoBankScode(){
			return	this.userinfoBankScode;
		}
	
	public void setUserinfoBankSname(String userinfoBankSname){
			this.userinfoBankSname=userinfoBankSname;
		}

		/**
	 * 店铺名称
	 *
	 * @return    userinfoBankSname
	 */
	public String getUserinfoBankSname(){
			return	this.userinfoBankSname;
		}
	
	public void setUserinfoBankOcode(String userinfoBankOcode){
			this.userinfoBankOcode=userinfoBankOcode;
		}

		/**
	 * 三方号码
	 *
	 * @return    userinfoBankOcode
	 */
	public String getUserinfoBankOcode(){
			return	this.userinfoBankOcode;
		}
	
	public void setUserinfoBankOcode1(String userinfoBankOcode1){
			this.userinfoBankOcode1=userinfoBankOcode1;
		}

		/**
	 * 三方号码1
	 *
	 * @return    userinfoBankOcode1
	 */
	public String getUserinfoBankOcode1(){
			return	this.userinfoBankOcode1;
		}
	
	public void setUserinfoBankOcode2(String userinfoBankOcode2){
			this.userinfoBankOcode2=userinfoBankOcode2;
		}

		/**
	 * 三方号码1
	 *
	 * @return    userinfoBankOcode2
	 */
	public String getUserinfoBankOcode2(){
			return	this.userinfoBankOcode2;
		}
	
	public void setUserinfoBankOcode3(String userinfoBankOcode3){
			this.userinfoBankOcode3=userinfoBankOcode3;
		}

		/**
	 * 三方号码1
	 *
	 * @return    userinfoBankOcode3
	 */
	public String getUserinfoBankOcode3(){
			return	this.userinfoBankOcode3;
		}
	
	public void setUserinfoBankOcode4(String userinfoBankOcode4){
			this.userinfoBankOcode4=userinfoBankOcode4;
		}

		/**
	 * 三方号码1
	 *
	 * @return    userinfoBankOcode4
	 */
	public String getUserinfoBankOcode4(){
			return	this.userinfoBankOcode4;
		}
	
	/**
	 * appmanageIcode is plain text with no link to any other field here; nothing fills it from
	 * tenantCode or the user fields.
	 */
	public void setAppmanageIcode(String appmanageIcode){
			this.appmanageIcode=appmanageIcode;
		}

		/**
	 * appcode
	 *
	 * @return    appmanageIcode
	 */
	public String getAppmanageIcode(){
			return	this.appmanageIcode;
		}
	
	/**
	 * Held as a String even though its label names an ID, so any numeric use requires parsing by
	 * the caller.
	 */
	public void setTenantCode(String tenantCode){
			this.tenantCode=tenantCode;
		}

		/**
	 * 租户ID
	 *
	 * @return    tenantCode
	 */
	public String getTenantCode(){
			return	this.tenantCode;
		}
	
	public void setUserCode(String userCode){
			this.userCode=userCode;
		}

		/**
	 * 代码
	 *
	 * @return    userCode
	 */
	public String getUserCode(){
			return	this.userCode;
		}
	
	/**
	 * userNickname sits beside userCode but is not derived from it; the two are set independently.
	 */
	public void setUserNickname(String userNickname){
			this.userNickname=userNickname;
		}

		/**
	 * 昵称
	 *
	 * @return    userNickname
	 */
	public String getUserNickname(){
			return	this.userNickname;
		}
	
	/**
	 * memberCode and memberName pair with memberMcode and memberMname below; the class keeps both
	 * pairs side by side without linking them, so setting one pair leaves the other as it was.
	 */
	public void setMemberCode(String memberCode){
			this.memberCode=memberCode;
		}

		/**
	 * 用户代码
	 *
	 * @return    memberCode
	 */
	public String getMemberCode(){
			return	this.memberCode;
		}
	
	public void setMemberName(String memberName){
			this.memberName=memberName;
		}

		/**
	 * 用户名称
	 *
	 * @return    memberName
	 */
	public String getMemberName(){
			return	this.memberName;
		}
	
	/**
	 * memberMcode has its own label distinct from memberCode's, and no method copies values
	 * between them.
	 */
	public void setMemberMcode(String memberMcode){
			this.memberMcode=memberMcode;
		}

		/**
	 * 所属用户代码
	 *
	 * @return    memberMcode
	 */
	public String getMemberMcode(){
			return	this.memberMcode;
		}
	
	/**
	 * Like every other setter, this one assigns the argument directly and accepts null and empty
	 * strings alike. A new field added to this class needs its own field, setter, getter and label
	 * to match the existing pattern.
	 */
	public void setMemberMname(String memberMname){
			this.memberMname=memberMname;
		}

		/**
	 * 所属用户名称
	 *
	 * @return    memberMname
	 */
	public String getMemberMname(){
			return	this.memberMname;
		}
	
	

}
