/*
 * Adds a kotlinx serializer to the PostData type from the paymentparamhelper package while
 * describing it with zero elements. Serializing writes an empty structure, and deserializing
 * accepts only the end-of-structure marker and returns a new instance built with the marker
 * constructor. No state of the parent class is written or read by this serializer, so values set
 * on a PostData do not carry through a serialize and deserialize round trip.
 */
package com.payu.india.Model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class PostData extends com.payu.paymentparamhelper.PostData {

    public static final PostData.Companion Companion = new PostData.Companion(0);

    /**
     * The int argument is ignored; deserialize uses this constructor to produce its result.
     */
    public PostData(int marker) {
    }

    public PostData() {
    }

    public static final class Companion {
        public Companion(int marker) {
            this();
        }

        private Companion() {
        }

        public final KSerializer<PostData> serializer() {
            return $serializer.INSTANCE;
        }

    }

    public static final class $serializer implements GeneratedSerializer<PostData> {

        public static final $serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() { }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            // The class takes no type parameters, so both serializer arrays are empty.
            return new KSerializer[0];
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[0];
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The final 0 is the element count; no addElement calls follow, matching the empty
            // childSerializers.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.payu.india.Model.PostData", serializer, 0);
            descriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final PostData deserialize(Decoder decoder) {

            boolean reading = true;
            PluginGeneratedSerialDescriptor schemaOfClass = $serializer.descriptor;
            CompositeDecoder serialDescriptor = decoder.beginStructure(schemaOfClass);

            serialDescriptor.decodeSequentially();

            PostData postData;
            // The class has no elements, so only the end marker is accepted
            for (; reading; ) {

                // Any index other than -1 means the input carries an element this empty schema
                // does not know, so it is rejected.
                int index = serialDescriptor.decodeElementIndex(schemaOfClass);
                if (index != -1) {
                    throw new UnknownFieldException(index);
                }
                reading = false;
            }

            serialDescriptor.endStructure(schemaOfClass);

            postData = new PostData(0);
            return postData;
        }


        @Override
        public final void serialize(Encoder encoder, PostData serialI) {
            PostData postData = (PostData) serialI;
            PluginGeneratedSerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // Nothing is encoded between opening and closing the structure, so the output is an
            // empty structure in whatever format the encoder uses.
            compositeEncoder.endStructure(serialDescriptor);
        }

    }
}
