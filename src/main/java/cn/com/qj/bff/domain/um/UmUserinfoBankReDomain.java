package cn.com.qj.bff.domain.um;

import java.io.Serializable;

public class UmUserinfoBankReDomain extends UmUserinfoBankDomain implements Serializable {
}
