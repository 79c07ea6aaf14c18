/*
 * Empty abstract base type with no fields or behavior of its own.
 */
package app.state;

public abstract class BaseHolder{
}
