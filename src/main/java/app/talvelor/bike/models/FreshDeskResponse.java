/*
 * Wraps a JSON result page. Gson turns the "results" array into a list of FreshDeskTicket objects
 * and "total" into a count, and each is null when its key is absent.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FreshDeskResponse implements Serializable {

    @SerializedName("results")
    private List<FreshDeskTicket> freshDeskTicketList = null;
    @SerializedName("total")
    private Integer total;

    public List<FreshDeskTicket> getFreshDeskTicketList() {
        return freshDeskTicketList;
    }

    public Integer getTotal() {
        return total;
    }

    public void setFreshDeskTicketList(List<FreshDeskTicket> freshDeskTicketList) {
        this.freshDeskTicketList = freshDeskTicketList;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
