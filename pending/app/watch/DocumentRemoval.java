package app.watch;

import builders.DocumentRemovalBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.L0_2;
import com.google.protobuf.O_2;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.S_2;

public final class DocumentRemoval
		extends GeneratedMessageLite {
	public static final int DOCUMENT_FIELD_NUMBER = 1;
	private String document_ = "";
	public static final int READ_TIME_FIELD_NUMBER = 4;
	private L0_2 readTime_;
	public static final int REMOVED_TARGET_IDS_FIELD_NUMBER = 6;
	private S_2 removedTargetIds_ =
		O_2.d;
	private int removedTargetIdsMemoizedSerializedSize =
		-1;

	private static volatile Parser<DocumentRemoval> PARSER;

	private static final DocumentRemoval DEFAULT_INSTANCE;
	static {
		DocumentRemoval defaultInstance = new DocumentRemoval();
		DEFAULT_INSTANCE = defaultInstance;
		GeneratedMessageLite.registerDefaultInstance(
			DocumentRemoval.class, defaultInstance);
	}

	public static DocumentRemoval getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public String getDocument() {return this.document_; }

	public L0_2 getReadTime() {
		L0_2 result =
			this.readTime_;
		return (result == null)
			? L0_2.x()
			: result;
	}

	public S_2 getRemovedTargetIdsList() {return this.removedTargetIds_; }

	@Override
	public final Object j(GeneratedMessageLite.MethodToInvoke method) {
		Parser<DocumentRemoval> parser = null;
		switch (method) {
			case NEW_MUTABLE_INSTANCE:
				return new DocumentRemoval();

			case NEW_BUILDER:
				return new DocumentRemovalBuilder(DEFAULT_INSTANCE);

			case BUILD_MESSAGE_INFO:
				Object[] arrayOfObject = {"document_", "readTime_", "removedTargetIds_"};
				String str = "";
				return new RawMessageInfo(DEFAULT_INSTANCE, str, arrayOfObject);
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;

			case GET_PARSER:
				parser = PARSER;
				if (parser == null)
					synchronized (DocumentRemoval.class) {
						parser = PARSER;
						if (parser == null) {
							parser =
								new GeneratedMessageLite.DefaultInstanceBasedParser<DocumentRemoval>(DEFAULT_INSTANCE);

							PARSER = parser;
						}
					}
				return parser;

			case GET_MEMOIZED_IS_INITIALIZED:
				return Byte.valueOf((byte) 1);
			case SET_MEMOIZED_IS_INITIALIZED:

				return null;
		}
		throw new UnsupportedOperationException();
	}
}
