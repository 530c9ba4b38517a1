/*
 * Adds nothing to UmUserDomainBean; used as the returned user type.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

public class UmUserReDomainBean extends UmUserDomainBean implements Serializable {
}
