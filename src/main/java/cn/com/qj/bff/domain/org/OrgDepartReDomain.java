/*
 * Adds no members; every field and accessor comes from OrgDepartDomain.
 */
package cn.com.qj.bff.domain.org;

import java.io.Serializable;

public class OrgDepartReDomain extends OrgDepartDomain implements Serializable {
}
