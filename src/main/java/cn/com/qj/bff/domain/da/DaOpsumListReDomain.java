/*
 * Adds no members; it inherits every field and accessor of DaOpsumListDomain unchanged.
 */
package cn.com.qj.bff.domain.da;

import java.io.Serializable;

public class DaOpsumListReDomain extends DaOpsumListDomain implements Serializable {
}
