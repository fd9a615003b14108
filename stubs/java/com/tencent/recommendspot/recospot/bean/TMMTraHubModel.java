// Stand-in for the Tencent recommended pick-up spot SDK: a transport hub as the data manager hands it to its
// inner listeners (the backend stand-in has no hub data, so none is ever made).
package com.tencent.recommendspot.recospot.bean;

public class TMMTraHubModel {
}
