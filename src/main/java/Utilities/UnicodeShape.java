/*
 * Holds one char's code in unicode with four byte forms and two flags; pre defaults to true, and
 * the full constructor sets all seven fields.
 */
package Utilities;

public class UnicodeShape {

	byte shape;
	byte _shape;
	byte shape_;
	byte _shape_;

	int unicode;
	boolean pre = true;
	boolean post;
	
	public UnicodeShape(){}

	public UnicodeShape(byte shape, byte _shape, byte shape_, byte _shape_, int unicode, boolean pre, boolean post)
	{
		super();
		this.shape = shape;
		this._shape = _shape;
		this.shape_ = shape_;
		this._shape_ = _shape_;
		this.unicode = unicode;
		this.post = post;
		this.pre = pre;
	}
}
