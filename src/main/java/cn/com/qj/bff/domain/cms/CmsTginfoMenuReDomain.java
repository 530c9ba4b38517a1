/*
 * Reply type that adds nothing to CmsTginfoMenuDomain and inherits all of its fields and
 * accessors.
 */
package cn.com.qj.bff.domain.cms;

import java.io.Serializable;

public class CmsTginfoMenuReDomain extends CmsTginfoMenuDomain implements Serializable {
}
