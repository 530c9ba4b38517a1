/*
 * Adds nothing to PteBalanceopDomain; exists as a separate return type.
 */
package cn.com.qj.bff.domain.pte;

import java.io.Serializable;

public class PteBalanceopReDomain extends PteBalanceopDomain implements Serializable {
}
