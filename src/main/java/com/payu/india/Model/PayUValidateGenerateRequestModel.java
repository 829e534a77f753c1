/*
 * Holds the parts of an HTTP-style request (url, headers map, post body string and command), plus
 * an error string and an int status, and moves them in two formats. Android parceling goes through
 * writeToParcel and the nested Creator, which must read values in exactly the order they are
 * written. kotlinx serialization goes through the $serializer singleton, reached via
 * Companion.serializer(), whose descriptor lists six optional elements indexed 0 to 5.
 * Deserialization records which elements arrived in a bit mask and hands it to the mask
 * constructor, which keeps supplied values and sets the rest to null or 0.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Interfaces.CommonParcelable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class PayUValidateGenerateRequestModel extends CommonParcelable {
    /**
     * Parcel factory Android uses to rebuild instances; its read order mirrors writeToParcel.
     */
    public static final Parcelable.Creator<PayUValidateGenerateRequestModel> CREATOR = new Creator();

    public static final PayUValidateGenerateRequestModel.Companion Companion = new PayUValidateGenerateRequestModel.Companion(0);

    public String url;
    /**
     * Raw Map, but writeToParcel casts each key and value to String, so any other type throws
     * ClassCastException there.
     */
    public Map headers;
    public String postDataString;
    public String command;
    public String errorString;
    /**
     * Defaults to 0, which is also the value treated as absent when serializing.
     */
    public int status;

    public PayUValidateGenerateRequestModel() {
        // Yields all references null and status 0, the same state the mask constructor produces
        // for a mask of 0.
        this(null, null, null, null, null, 0);
    }

    public PayUValidateGenerateRequestModel(int seenFields, String url, Map headers, String postDataString,
                                            String command, String errorString, int status) {
        super();
        // Generated check for missing required fields; every field here is optional
        if ((seenFields & 0) != 0) {
            $serializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seenFields, 0, $serializer.descriptor);
            throw null;
        }
        // Each field's bit decides whether the decoded argument is kept or reset to its default.
        // Example: seenFields 33 (0x01 | 0x20) keeps url and status and leaves headers,
        // postDataString, command and errorString null.
        if ((seenFields & 1) == 0) {
            this.url = null;
        } else {
            this.url = url;
        }
        if ((seenFields & 2) == 0) {
            this.headers = null;
        } else {
            this.headers = headers;
        }
        if ((seenFields & 4) == 0) {
            this.postDataString = null;
        } else {
            this.postDataString = postDataString;
        }
        if ((seenFields & 8) == 0) {
            this.command = null;
        } else {
            this.command = command;
        }
        if ((seenFields & 0x10) == 0) {
            this.errorString = null;
        } else {
            this.errorString = errorString;
        }
        if ((seenFields & 0x20) == 0) {
            this.status = 0;
        } else {
            this.status = status;
        }
    }

    /**
     * The int argument is ignored; this builds the same all-default instance as the no-arg
     * constructor.
     */
    public PayUValidateGenerateRequestModel(int marker) {
        this(null, null, null, null, null, 0);
    }

    public PayUValidateGenerateRequestModel(String url, Map headers, String postDataString,
                                            String command, String errorString, int status) {
        this.url = url;
        this.headers = headers;
        this.postDataString = postDataString;
        this.command = command;
        this.errorString = errorString;
        this.status = status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Write order is url, a headers presence flag, the headers, postDataString, command,
        // errorString, status; Creator.createFromParcel reads in that same order, so any change
        // must be made in both places.
        parcel.writeString(this.url);
        Map headers = this.headers;
        if (headers == null) {
            // A 0 flag alone marks null headers, so null and an empty map stay distinct: an empty
            // map writes 1 then size 0.
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(headers.size());

            String item;
            // The loop's update clause writes the value after the body writes the key, so each
            // entry becomes key then value. Example: {"a": "1"} writes 1, 1, "a", "1".
            for (Iterator iterator = ((Set) headers.entrySet()).iterator(); iterator.hasNext(); parcel.writeString(item)) {
                Map.Entry entry = (Map.Entry) iterator.next();
                parcel.writeString((String) entry.getKey());
                item = (String) entry.getValue();
            }
        }

        parcel.writeString(this.postDataString);
        parcel.writeString(this.command);
        parcel.writeString(this.errorString);
        parcel.writeInt(this.status);
    }

    /**
     * Static accessor for the shared serializer instance.
     */
    public static final class Companion {
        public Companion(int marker) {
            this();
        }

        private Companion() {
        }

        public final KSerializer<PayUValidateGenerateRequestModel> serializer() {
            return $serializer.INSTANCE;
        }

    }

    /**
     * Hand-coded kotlinx serializer; element indices 0 to 5 map to url, headers, postDataString,
     * command, errorString and status throughout childSerializers, deserialize, serialize and the
     * descriptor.
     */
    public static final class $serializer implements GeneratedSerializer<PayUValidateGenerateRequestModel> {

        public static final $serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {

        }

        @Override
        public final void d() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Order must match element indices 0 to 5 in the descriptor.
            return new KSerializer[]{BuiltinSerializersKt.a(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.a(new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE)),
                    BuiltinSerializersKt.a(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.a(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.a(StringSerializer.INSTANCE),
                    IntSerializer.INSTANCE};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            compositeDecoder.decodeSequentially();
            // Locals start at defaults, so an element absent from the input reaches the
            // constructor as null or 0 with its bit clear.
            Object url = null;
            Object headers = null;
            Object postDataString = null;
            Object command = null;
            Object errorString = null;
            boolean reading = true;
            int seenFields = 0;
            int status = 0;

            // Reads element indices until -1 marks the end of the structure; each known index
            // decodes one field and sets its bit (1, 2, 4, 8, 16, 32), and any other index throws
            // UnknownFieldException. Elements may arrive in any order, and a repeated index just
            // sets the same bit again.
            while (reading) {
                int index = compositeDecoder.o(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        url = compositeDecoder.v(descriptor, 0, StringSerializer.INSTANCE, url);
                        seenFields |= 1;
                        break;
                    case 1:
                        headers = compositeDecoder.v(descriptor, 1,
                                new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE), headers);
                        seenFields |= 2;
                        break;
                    case 2:
                        postDataString = compositeDecoder.v(descriptor, 2, StringSerializer.INSTANCE, postDataString);
                        seenFields |= 4;
                        break;
                    case 3:
                        command = compositeDecoder.v(descriptor, 3, StringSerializer.INSTANCE, command);
                        seenFields |= 8;
                        break;
                    case 4:
                        errorString = compositeDecoder.v(descriptor, 4, StringSerializer.INSTANCE, errorString);
                        seenFields |= 16;
                        break;
                    case 5:
                        status = compositeDecoder.decodeIntElement(descriptor, 5);
                        seenFields |= 32;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            compositeDecoder.endStructure(descriptor);
            // Passes the mask so the constructor keeps only fields that actually appeared in the
            // input.
            return new PayUValidateGenerateRequestModel(seenFields, (String) url, (Map) headers, (String) postDataString, (String) command, (String) errorString, status);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            PayUValidateGenerateRequestModel value = (PayUValidateGenerateRequestModel) obj;
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // For each element, shouldEncode starts true and is cleared only when B() returns
            // false and the field holds its default (null, or 0 for status); cleared elements are
            // left out entirely.
            boolean shouldEncode = true;
            if (!output.B()) {
                if (value.url == null) {
                    shouldEncode = false;
                }
            }

            if (shouldEncode) {
                output.A(serialDescriptor, 0, StringSerializer.INSTANCE, value.url);
            }

            shouldEncode = true;
            if (!output.B()) {
                if (value.headers == null) {
                    shouldEncode = false;
                }
            }

            if (shouldEncode) {
                LinkedHashMapSerializer mapSerializer = new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
                output.A(serialDescriptor, 1, mapSerializer, value.headers);
            }

            shouldEncode = true;
            if (!output.B()) {
                if (value.postDataString == null) {
                    shouldEncode = false;
                }
            }

            if (shouldEncode) {
                output.A(serialDescriptor, 2, StringSerializer.INSTANCE, value.postDataString);
            }

            shouldEncode = true;
            if (!output.B()) {
                if (value.command == null) {
                    shouldEncode = false;
                }
            }

            if (shouldEncode) {
                output.A(serialDescriptor, 3, StringSerializer.INSTANCE, value.command);
            }

            shouldEncode = true;
            if (!output.B()) {
                if (value.errorString == null) {
                    shouldEncode = false;
                }
            }

            if (shouldEncode) {
                output.A(serialDescriptor, 4, StringSerializer.INSTANCE, value.errorString);
            }

            shouldEncode = true;
            if (!output.B()) {
                // Example: with B() false and status 0, element 5 is skipped; decoding then leaves
                // status at 0, so the value survives the round trip.
                if (value.status == 0) {
                    shouldEncode = false;
                }
            }

            if (shouldEncode) {
                output.q(5, value.status, serialDescriptor);
            }

            output.d();
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Six elements, declared in the same order as the indices used above.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.payu.india.Model.PayUValidateGenerateRequestModel", serializer, 6);
            // The true flag marks each element optional, which is why the decoder accepts input
            // with any of them missing.
            serialDescriptor.addElement("url", true);
            serialDescriptor.addElement("headers", true);
            serialDescriptor.addElement("postDataString", true);
            serialDescriptor.addElement("command", true);
            serialDescriptor.addElement("errorString", true);
            serialDescriptor.addElement("status", true);
            descriptor = serialDescriptor;
        }
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            String url = parcel.readString();
            // Stays null unless the presence flag written by writeToParcel is non-zero.
            LinkedHashMap headers = null;

            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                headers = new LinkedHashMap(size);

                for (int i = 0; i != size; ++i) {
                    // Java evaluates arguments left to right, so the first read is the key and the
                    // second the value, matching the write order.
                    headers.put(parcel.readString(), parcel.readString());
                }
            }

            // The three readString calls and the readInt run in argument order, giving
            // postDataString, command, errorString and status as written.
            return new PayUValidateGenerateRequestModel(url, headers, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            return new PayUValidateGenerateRequestModel[size];
        }
    }
}
