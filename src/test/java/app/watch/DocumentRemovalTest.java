package app.watch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Timestamp;
import com.google.protobuf.WireFormat;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import org.junit.Test;

public class DocumentRemovalTest {
    @Test
    public void builtMessageSerialisesAndParsesBack() throws Exception {
        // Non-ASCII letters check that the length prefix counts UTF-8 bytes, not chars.
        String document = "projects/p/databases/(default)/documents/rooms/\u00e9t\u00e9";
        // Non-zero nanos so both Timestamp fields are written.
        Timestamp readTime = Timestamp.newBuilder().setSeconds(1700000000L).setNanos(250).build();
        int[] targetIds = {2, 7, 300};

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeString(DocumentRemoval.DOCUMENT_FIELD_NUMBER, document);
        out.writeMessage(DocumentRemoval.READ_TIME_FIELD_NUMBER, readTime);
        // Packed ids: one length-delimited tag, the byte size, then untagged varints; 2 and 7 take
        // one byte each and 300 two, so the size is 4.
        out.writeTag(DocumentRemoval.REMOVED_TARGET_IDS_FIELD_NUMBER, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        int packedSize = 0;
        for (int id : targetIds) {
            packedSize += CodedOutputStream.computeInt32SizeNoTag(id);
        }
        out.writeUInt32NoTag(packedSize);
        for (int id : targetIds) {
            out.writeInt32NoTag(id);
        }
        out.flush();
        byte[] wire = bytes.toByteArray();

        DocumentRemoval removal = DocumentRemoval.getDefaultInstance().getParserForType().parseFrom(wire);
        assertEquals(document, removal.getDocument());
        assertEquals(readTime, removal.getReadTime());
        assertEquals(Arrays.asList(2, 7, 300), removal.getRemovedTargetIdsList());

        byte[] serialised = removal.toByteArray();
        // Equal bytes require serialisation to emit the same field order and packed form as the
        // hand-built message.
        assertArrayEquals(wire, serialised);
        assertEquals(removal, DocumentRemoval.getDefaultInstance().getParserForType().parseFrom(serialised));
    }
}
