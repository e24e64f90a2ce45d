package Utilities;

/**
 * One char's table entry with its joining state: pre when it joins the char before, post when it
 * joins the char after.
 */
public class ArabicShape {

	UnicodeShape uShape;
	boolean pre;
	boolean post;

	public ArabicShape(UnicodeShape uShape, boolean pre, boolean post)
	{
		super();
		this.uShape = uShape;
		this.pre = pre;
		this.post = post;
	}

	/**
	 * Isolated, final (pre), initial (post) or medial (both) byte of the entry.
	 */
	public byte getShapeCode()
	{
		if (pre && post)
			return uShape._shape_;
		else if (pre)
			return uShape._shape;
		else if (post)
			return uShape.shape_;
		else
			return uShape.shape;
	}
}
