/*
 * Adds nothing to ClassRoomItemModelDto; it is a distinct type with the same fields and behavior.
 */
package services.activity.model;

public class ClassRoomItemModelTeaDto extends ClassRoomItemModelDto {
}
