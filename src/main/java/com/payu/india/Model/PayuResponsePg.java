package com.payu.india.Model;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The payment options of a merchant as the PayU SDK's parsers read them from the server's
 * answers (com.payu.india.Model.PayuResponsePg; no served PayU release has it): the banks and
 * cards of each payment mode, EMI plans, UPI apps, saved cards and options, the merchant and tax
 * details. The parsers fill the fields by name, or through the setters named after the server's
 * payment mode codes (CC, DC, NB, SI, ...), which fill the same fields.
 */
public class PayuResponsePg {
    public ArrayList<PaymentDetails> creditCard;
    public ArrayList<PaymentDetails> creditCards;
    public ArrayList<PaymentDetails> debitCard;
    public ArrayList<PaymentDetails> debitCards;
    public ArrayList<PaymentDetails> netBanking;
    public ArrayList<PaymentDetails> netBanks;
    public ArrayList<PaymentDetails> cashCard;
    public ArrayList<PaymentDetails> cashCards;
    public ArrayList<PaymentDetails> clw;
    public ArrayList<PaymentDetails> ivr;
    public ArrayList<PaymentDetails> ivrDc;
    public ArrayList<PaymentDetails> lazyPay;
    public ArrayList<PaymentDetails> paisaWallet;
    public ArrayList<PaymentDetails> enach;
    public ArrayList<PaymentDetails> enachList;
    public ArrayList<PaymentDetails> neftRtgsList;
    public ArrayList<PaymentDetails> siList;
    public ArrayList<PaymentDetails> standingInstruction;
    public ArrayList<PaymentDetails> standingInstructions;
    public ArrayList<PaymentDetails> mandateCards;
    public PaymentDetails ppIntent;
    public PaymentDetails twid;
    public ArrayList<Emi> creditCardEmi;
    public ArrayList<Emi> debitCardEmi;
    public ArrayList<Emi> emi;
    public ArrayList<Emi> emiList;
    public ArrayList<Emi> noCostEmi;
    public ArrayList<Emi> otherEmi;
    public Upi upi;
    public Upi intent;
    public Upi upiIntent;
    public Upi tez;
    public Upi tezOmni;
    public ArrayList<String> upiApps;
    public ArrayList<String> upiHandles;
    public ArrayList<String> downIssuingBanks;
    public HashMap issuingBankDownBins;
    public HashMap netBankingStatus;
    public ArrayList savedOptions;
    public ArrayList tiles;
    public ArrayList<Bnpl> bnpl;
    public ArrayList<StoredCard> storedCards;
    public MerchantInfo merchantInfo;
    public TaxSpecification taxSpecification;

    public void setCC(ArrayList<PaymentDetails> list) {
        creditCard = list;
    }

    public void setDC(ArrayList<PaymentDetails> list) {
        debitCard = list;
    }

    public void setNB(ArrayList<PaymentDetails> list) {
        netBanking = list;
    }

    public void setCash(ArrayList<PaymentDetails> list) {
        cashCard = list;
    }

    public void setClw(ArrayList<PaymentDetails> list) {
        clw = list;
    }

    public void setIVR(ArrayList<PaymentDetails> list) {
        ivr = list;
    }

    public void setIVRDC(ArrayList<PaymentDetails> list) {
        ivrDc = list;
    }

    public void setLazyPay(ArrayList<PaymentDetails> list) {
        lazyPay = list;
    }

    public void setEnach(ArrayList<PaymentDetails> list) {
        enach = list;
    }

    public void setNeftrtgs(ArrayList<PaymentDetails> list) {
        neftRtgsList = list;
    }

    public void setSI(ArrayList<PaymentDetails> list) {
        siList = list;
    }

    public void setMandateCards(ArrayList<PaymentDetails> list) {
        mandateCards = list;
    }

    public void setPpIntent(PaymentDetails details) {
        ppIntent = details;
    }

    public void setCCEMI(ArrayList<Emi> list) {
        creditCardEmi = list;
    }

    public void setDCEMI(ArrayList<Emi> list) {
        debitCardEmi = list;
    }

    public void setOtherEMI(ArrayList<Emi> list) {
        otherEmi = list;
    }

    public void setUPI(Upi option) {
        upi = option;
    }

    public void setIntent(Upi option) {
        intent = option;
    }

    public void setTEZ(Upi option) {
        tez = option;
    }

    public void setUPIApps(ArrayList<String> list) {
        upiApps = list;
    }

    public void setUPIHandles(ArrayList<String> list) {
        upiHandles = list;
    }

    public void setIssuingBanks(ArrayList<String> list) {
        downIssuingBanks = list;
    }

    public void setBnpl(ArrayList<Bnpl> list) {
        bnpl = list;
    }

    public void setTaxSpecification(TaxSpecification specification) {
        taxSpecification = specification;
    }
}
