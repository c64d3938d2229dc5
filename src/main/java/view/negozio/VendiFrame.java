/*
 * Sale dialog for one product: the user picks a quantity in a spinner, and OK asks the
 * GestoreNegozio singleton to sell that amount of the code given to the constructor. On success
 * the dialog closes and a new GestioneNegozio window opens. On either of the two sale exceptions a
 * message is shown and the dialog stays open for another try.
 */
package view.negozio;

import control.GestoreNegozio;

import exception.ExceptionNegativeNumber;
import exception.ExceptionNegativeQty;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.border.EmptyBorder;

public class VendiFrame extends JFrame {

	private static final long serialVersionUID = 1L;
	private JLabel title;
	int code;
	/**
	 * Holds the quantity last read from the spinner when OK is clicked.
	 */
	int qty;

	public VendiFrame(int codice) {
		code = codice;
		setResizable(false);
		setTitle("VENDI");

		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 500, 400);

		JPanel contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(null);

		title = new JLabel("SELEZIONA QUANTITA DA VENDERE");
		title.setBounds(150, 30, 300, 54);
		contentPane.add(title);

		JSpinner spinner = new JSpinner();
		spinner.setValue(new Integer(1));
		spinner.setBounds(150, 100, 200, 54);
		contentPane.add(spinner);

		JButton btnOk = new JButton("OK");
		try {
			btnOk.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					try {
						// A default JSpinner has no bounds, so any integer, including a negative
						// one, reaches vendiProd. The catches below turn its rejections into
						// messages.
						qty = (int) spinner.getValue();
						GestoreNegozio.daiIstanza().vendiProd(codice, qty);
					} catch (ExceptionNegativeNumber exc) {
						JOptionPane.showMessageDialog(VendiFrame.this,
								"Per vendere un prodotto devi inserire un numero positivo!");
						// Returning here skips chiudi, which keeps the dialog open with the
						// spinner value intact.
						return;
					} catch (ExceptionNegativeQty exc) {
						JOptionPane.showMessageDialog(VendiFrame.this,
								"Non puoi vendere una quantita' maggiore di quella che possiedi!");
						return;
					}
					chiudi();
					new GestioneNegozio().setVisible(true);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		btnOk.setBounds(150, 200, 200, 54);
		contentPane.add(btnOk);
	}

	public void chiudi() {
		setVisible(false);
		dispose();
	}
}
