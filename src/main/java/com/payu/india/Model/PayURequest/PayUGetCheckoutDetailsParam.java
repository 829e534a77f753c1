/*
 * Holds ten boolean options for a checkout-details request, each defaulting to true, and moves
 * them between processes and formats in two ways. The nested $serializer reads fields by index
 * into a bitmask and local values, then hands both to the mask constructor, which fills every
 * unread field with true. Encoding writes a flag only when it is false or when output.B() returns
 * true, so default-valued flags can be left out. Android parcelling writes each flag as an int in
 * a fixed order that Creator reads back through the ten-argument constructor. The serial index
 * order, the parcel order and every constructor's parameter order all start at
 * getExtendedPaymentDetails and end at getSdkDetails, which is not the order the fields are
 * declared in.
 */
package com.payu.india.Model.PayURequest;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.graphics.a;

import com.payu.india.Interfaces.CommonParcelable;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class PayUGetCheckoutDetailsParam extends CommonParcelable {
    /**
     * Android uses this to rebuild instances from a Parcel, so its read order must stay aligned
     * with writeToParcel.
     */
    public static final Parcelable.Creator<PayUGetCheckoutDetailsParam> CREATOR = new Creator();
    /**
     * Built with the int-taking constructor, whose argument is ignored; it only gives static
     * access to serializer().
     */
    public static final Companion Companion = new Companion(0);
    /**
     * Every flag is final, so an instance cannot change after any constructor returns; equality,
     * hashing and both wire formats cover all ten.
     */
    public final boolean checkAdditionalCharges;
    public final boolean checkCustomerEligibility;
    public final boolean checkDownStatus;
    public final boolean checkOfferDetails;
    public final boolean getExtendedPaymentDetails;
    public final boolean getMerchantDetails;
    public final boolean getPaymentDetailsWithExtraFields;
    public final boolean getPgIdForEachOption;
    public final boolean getSdkDetails;
    public final boolean checkTaxSpecification;

    /**
     * Maps the ten flags to and from kotlinx serialization by element index; instances are meant
     * to come from INSTANCE because the constructor is private.
     */
    public static final class $serializer implements GeneratedSerializer<PayUGetCheckoutDetailsParam> {
        public static final $serializer INSTANCE = new $serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The 10 here matches the ten element names below and the ten BooleanSerializer
            // entries returned by e().
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.payu.india.Model.PayURequest.PayUGetCheckoutDetailsParam", INSTANCE, 10);
            // Each name's position, 0 through 9, is the index matched by the switch in b, the bit
            // (1 << index) tested in the mask constructor, and the index passed to output.u in c;
            // reordering these lines alone would swap values between fields.
            generatedDescriptor.k("getExtendedPaymentDetails", true);
            generatedDescriptor.k("checkTaxSpecification", true);
            generatedDescriptor.k("checkDownStatus", true);
            generatedDescriptor.k("checkAdditionalCharges", true);
            generatedDescriptor.k("checkOfferDetails", true);
            generatedDescriptor.k("getPgIdForEachOption", true);
            generatedDescriptor.k("checkCustomerEligibility", true);
            generatedDescriptor.k("getMerchantDetails", true);
            generatedDescriptor.k("getPaymentDetailsWithExtraFields", true);
            generatedDescriptor.k("getSdkDetails", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final SerialDescriptor a() {
            return descriptor;
        }

        @Override
        public final Object b(Decoder decoder) {
            PluginGeneratedSerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.a(descriptor);
            input.p();
            // These locals start false, but a false left here never reaches the object for an
            // unread field, because the mask bit stays clear and the constructor picks true
            // instead.
            boolean extendedPaymentDetails = false;
            boolean taxSpecification = false;
            boolean downStatus = false;
            boolean additionalCharges = false;
            boolean offerDetails = false;
            boolean pgIdForEachOption = false;
            boolean customerEligibility = false;
            boolean merchantDetails = false;
            boolean paymentDetailsWithExtraFields = false;
            boolean sdkDetails = false;
            // Bit i is set when index i is read; reading only indexes 2 and 9 gives 4 | 512 = 516.
            // A field read twice keeps its last value and the bit is simply set again.
            int seenFields = 0;
            boolean continueReading = true;
            while (continueReading) {
                // Each loop pass handles exactly one returned index, so the loop runs once per
                // field read plus one final pass for -1.
                int index = input.o(descriptor);
                switch (index) {
                    // Index -1 is the only way out of the loop without an exception.
                    case -1:
                        continueReading = false;
                        break;
                    case 0:
                        extendedPaymentDetails = input.A(descriptor, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        taxSpecification = input.A(descriptor, 1);
                        seenFields |= 2;
                        break;
                    case 2:
                        downStatus = input.A(descriptor, 2);
                        seenFields |= 4;
                        break;
                    case 3:
                        additionalCharges = input.A(descriptor, 3);
                        seenFields |= 8;
                        break;
                    case 4:
                        offerDetails = input.A(descriptor, 4);
                        seenFields |= 16;
                        break;
                    case 5:
                        pgIdForEachOption = input.A(descriptor, 5);
                        seenFields |= 32;
                        break;
                    case 6:
                        customerEligibility = input.A(descriptor, 6);
                        seenFields |= 64;
                        break;
                    case 7:
                        merchantDetails = input.A(descriptor, 7);
                        seenFields |= 128;
                        break;
                    case 8:
                        paymentDetailsWithExtraFields = input.A(descriptor, 8);
                        seenFields |= 256;
                        break;
                    case 9:
                        sdkDetails = input.A(descriptor, 9);
                        seenFields |= 512;
                        break;
                    // Any index outside 0 to 9 aborts decoding with UnknownFieldException carrying
                    // that index, so no object is built.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // Called only after the loop has stopped on -1, and before the object is built.
            input.x(descriptor);
            // The argument order here must match the mask constructor's parameters, which follow
            // the descriptor index order.
            return new PayUGetCheckoutDetailsParam(seenFields, extendedPaymentDetails, taxSpecification, downStatus, additionalCharges, offerDetails, pgIdForEachOption, customerEligibility, merchantDetails, paymentDetailsWithExtraFields, sdkDetails);
        }

        @Override
        public final void c(Encoder encoder, Object obj) {
            // The cast throws ClassCastException if obj is any other type.
            PayUGetCheckoutDetailsParam param = (PayUGetCheckoutDetailsParam) obj;
            PluginGeneratedSerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.a(descriptor);
            // Fields holding their default value (true) are skipped unless defaults must be encoded
            if (output.B() || !param.getExtendedPaymentDetails) {
                output.u(descriptor, 0, param.getExtendedPaymentDetails);
            }
            if (output.B() || !param.checkTaxSpecification) {
                output.u(descriptor, 1, param.checkTaxSpecification);
            }
            if (output.B() || !param.checkDownStatus) {
                output.u(descriptor, 2, param.checkDownStatus);
            }
            if (output.B() || !param.checkAdditionalCharges) {
                output.u(descriptor, 3, param.checkAdditionalCharges);
            }
            // Example: for an instance that differs from the defaults only by checkOfferDetails =
            // false, with output.B() returning false, only index 4 is written and decoding that
            // input gives back an equal object.
            if (output.B() || !param.checkOfferDetails) {
                output.u(descriptor, 4, param.checkOfferDetails);
            }
            if (output.B() || !param.getPgIdForEachOption) {
                output.u(descriptor, 5, param.getPgIdForEachOption);
            }
            if (output.B() || !param.checkCustomerEligibility) {
                output.u(descriptor, 6, param.checkCustomerEligibility);
            }
            if (output.B() || !param.getMerchantDetails) {
                output.u(descriptor, 7, param.getMerchantDetails);
            }
            if (output.B() || !param.getPaymentDetailsWithExtraFields) {
                output.u(descriptor, 8, param.getPaymentDetailsWithExtraFields);
            }
            if (output.B() || !param.getSdkDetails) {
                output.u(descriptor, 9, param.getSdkDetails);
            }
            // Runs once after all ten conditional writes, whichever of them happened.
            output.d();
        }

        @Override
        public final void d() {
        }

        @Override
        public final KSerializer[] e() {
            // One serializer per descriptor element; the array length must stay at ten and its
            // order must match the indexes, even though every entry here is the same object.
            BooleanSerializer booleanSerializer = BooleanSerializer.a;
            return new KSerializer[]{booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer};
        }
    }

    public static final class Creator implements Parcelable.Creator<PayUGetCheckoutDetailsParam> {
        @Override
        public PayUGetCheckoutDetailsParam createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the ten readInt calls fill parameters in
            // the order writeToParcel wrote them; any nonzero int, not just 1, becomes true.
            return new PayUGetCheckoutDetailsParam(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override
        public PayUGetCheckoutDetailsParam[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null.
            return new PayUGetCheckoutDetailsParam[size];
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The int parameter is unused; it only chains to the private no-argument constructor.
         */
        public Companion(int marker) {
            this();
        }

        /**
         * Always returns the single shared INSTANCE rather than a new serializer.
         */
        public final KSerializer<PayUGetCheckoutDetailsParam> serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Used by the deserializer; each bit of seenFields marks a field present in the input, absent ones default to true
    public PayUGetCheckoutDetailsParam(int seenFields, boolean getExtendedPaymentDetails, boolean checkTaxSpecification, boolean checkDownStatus, boolean checkAdditionalCharges, boolean checkOfferDetails, boolean getPgIdForEachOption, boolean checkCustomerEligibility, boolean getMerchantDetails, boolean getPaymentDetailsWithExtraFields, boolean getSdkDetails) {
        super();
        // The mask test against 0 can never be nonzero, so this branch is never entered and
        // construction always goes on to the per-field checks.
        if ((seenFields & 0) != 0) {
            $serializer.INSTANCE.getClass();
            PluginExceptionsKt.b(seenFields, 0, $serializer.descriptor);
            throw null;
        }
        // Example: mask 516 keeps the passed checkDownStatus and getSdkDetails; the other eight
        // become true whatever values were passed for them.
        if ((seenFields & 1) != 0) {
            this.getExtendedPaymentDetails = getExtendedPaymentDetails;
        } else {
            this.getExtendedPaymentDetails = true;
        }
        if ((seenFields & 2) != 0) {
            this.checkTaxSpecification = checkTaxSpecification;
        } else {
            this.checkTaxSpecification = true;
        }
        if ((seenFields & 4) != 0) {
            this.checkDownStatus = checkDownStatus;
        } else {
            this.checkDownStatus = true;
        }
        if ((seenFields & 8) != 0) {
            this.checkAdditionalCharges = checkAdditionalCharges;
        } else {
            this.checkAdditionalCharges = true;
        }
        if ((seenFields & 16) != 0) {
            this.checkOfferDetails = checkOfferDetails;
        } else {
            this.checkOfferDetails = true;
        }
        if ((seenFields & 32) != 0) {
            this.getPgIdForEachOption = getPgIdForEachOption;
        } else {
            this.getPgIdForEachOption = true;
        }
        if ((seenFields & 64) != 0) {
            this.checkCustomerEligibility = checkCustomerEligibility;
        } else {
            this.checkCustomerEligibility = true;
        }
        if ((seenFields & 128) != 0) {
            this.getMerchantDetails = getMerchantDetails;
        } else {
            this.getMerchantDetails = true;
        }
        if ((seenFields & 256) != 0) {
            this.getPaymentDetailsWithExtraFields = getPaymentDetailsWithExtraFields;
        } else {
            this.getPaymentDetailsWithExtraFields = true;
        }
        if ((seenFields & 512) != 0) {
            this.getSdkDetails = getSdkDetails;
        } else {
            this.getSdkDetails = true;
        }
    }

    /**
     * Gives the same state as decoding an input with no fields, since mask 0 also makes all ten
     * true, so the two results compare equal.
     */
    public PayUGetCheckoutDetailsParam() {
        this(true, true, true, true, true, true, true, true, true, true);
    }

    /**
     * Stores every argument exactly as given with no defaulting; the Creator and the no-argument
     * constructor both use this one.
     */
    public PayUGetCheckoutDetailsParam(boolean getExtendedPaymentDetails, boolean checkTaxSpecification, boolean checkDownStatus, boolean checkAdditionalCharges, boolean checkOfferDetails, boolean getPgIdForEachOption, boolean checkCustomerEligibility, boolean getMerchantDetails, boolean getPaymentDetailsWithExtraFields, boolean getSdkDetails) {
        this.getExtendedPaymentDetails = getExtendedPaymentDetails;
        this.checkTaxSpecification = checkTaxSpecification;
        this.checkDownStatus = checkDownStatus;
        this.checkAdditionalCharges = checkAdditionalCharges;
        this.checkOfferDetails = checkOfferDetails;
        this.getPgIdForEachOption = getPgIdForEachOption;
        this.checkCustomerEligibility = checkCustomerEligibility;
        this.getMerchantDetails = getMerchantDetails;
        this.getPaymentDetailsWithExtraFields = getPaymentDetailsWithExtraFields;
        this.getSdkDetails = getSdkDetails;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PayUGetCheckoutDetailsParam)) {
                return false;
            }
            PayUGetCheckoutDetailsParam payUGetCheckoutDetailsParam = (PayUGetCheckoutDetailsParam) obj;
            if (this.getExtendedPaymentDetails != payUGetCheckoutDetailsParam.getExtendedPaymentDetails) {
                return false;
            }
            if (this.checkTaxSpecification != payUGetCheckoutDetailsParam.checkTaxSpecification) {
                return false;
            }
            if (this.checkDownStatus != payUGetCheckoutDetailsParam.checkDownStatus) {
                return false;
            }
            if (this.checkAdditionalCharges != payUGetCheckoutDetailsParam.checkAdditionalCharges) {
                return false;
            }
            if (this.checkOfferDetails != payUGetCheckoutDetailsParam.checkOfferDetails) {
                return false;
            }
            if (this.getPgIdForEachOption != payUGetCheckoutDetailsParam.getPgIdForEachOption) {
                return false;
            }
            if (this.checkCustomerEligibility != payUGetCheckoutDetailsParam.checkCustomerEligibility) {
                return false;
            }
            if (this.getMerchantDetails != payUGetCheckoutDetailsParam.getMerchantDetails) {
                return false;
            }
            if (this.getPaymentDetailsWithExtraFields != payUGetCheckoutDetailsParam.getPaymentDetailsWithExtraFields) {
                return false;
            }
            if (this.getSdkDetails != payUGetCheckoutDetailsParam.getSdkDetails) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.getExtendedPaymentDetails ? 1 : 0;
        result = result * 31 + (this.checkTaxSpecification ? 1 : 0);
        result = result * 31 + (this.checkDownStatus ? 1 : 0);
        result = result * 31 + (this.checkAdditionalCharges ? 1 : 0);
        result = result * 31 + (this.checkOfferDetails ? 1 : 0);
        result = result * 31 + (this.getPgIdForEachOption ? 1 : 0);
        result = result * 31 + (this.checkCustomerEligibility ? 1 : 0);
        result = result * 31 + (this.getMerchantDetails ? 1 : 0);
        result = result * 31 + (this.getPaymentDetailsWithExtraFields ? 1 : 0);
        result = result * 31 + (this.getSdkDetails ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Builds the text in constructor order; the builder, the last flag and the closing ')' are
        // all passed to a.t, whose result is returned.
        return a.t(new StringBuilder("PayUGetCheckoutDetailsParam(getExtendedPaymentDetails=").append(this.getExtendedPaymentDetails)
                .append(", checkTaxSpecification=").append(this.checkTaxSpecification).append(", checkDownStatus=").append(this.checkDownStatus)
                .append(", checkAdditionalCharges=").append(this.checkAdditionalCharges).append(", checkOfferDetails=").append(this.checkOfferDetails)
                .append(", getPgIdForEachOption=").append(this.getPgIdForEachOption).append(", checkCustomerEligibility=").append(this.checkCustomerEligibility)
                .append(", getMerchantDetails=").append(this.getMerchantDetails).append(", getPaymentDetailsWithExtraFields=").append(this.getPaymentDetailsWithExtraFields)
                .append(", getSdkDetails="), this.getSdkDetails, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.getExtendedPaymentDetails ? 1 : 0);
        parcel.writeInt(this.checkTaxSpecification ? 1 : 0);
        parcel.writeInt(this.checkDownStatus ? 1 : 0);
        parcel.writeInt(this.checkAdditionalCharges ? 1 : 0);
        parcel.writeInt(this.checkOfferDetails ? 1 : 0);
        parcel.writeInt(this.getPgIdForEachOption ? 1 : 0);
        parcel.writeInt(this.checkCustomerEligibility ? 1 : 0);
        parcel.writeInt(this.getMerchantDetails ? 1 : 0);
        parcel.writeInt(this.getPaymentDetailsWithExtraFields ? 1 : 0);
        parcel.writeInt(this.getSdkDetails ? 1 : 0);
    }
}
