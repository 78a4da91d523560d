package com.yao.guang.adsource.sigmobsource.bidding.entry;

import java.util.List;

/** The Sigmob server's bid answer: the bid id, the seats' bids (price, win and loss notice addresses) or the no-bid reason. */
public class S2SResultResponse {
    public String bidid;
    public String nbr;
    public List<Seatbid> seatbid;

    public static class Seatbid {
        public List<Bid> bid;

        public static class Bid {
            public String price;
            public String nurl;
            public String lurl;
        }
    }
}
